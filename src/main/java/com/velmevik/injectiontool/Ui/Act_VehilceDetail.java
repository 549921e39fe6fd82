/*
 * Shows one of seven vehicle entries, picked by the "data" extra. Both the title and the HTML
 * content come from string resources, and the content can be read aloud with text-to-speech. Views
 * and listeners are set up in onCreate, ads are requested on every resume, and onStop stops and
 * releases the speech engine. Back returns to Act_Vehicle and finishes this screen.
 */
package com.velmevik.injectiontool.Ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;
import com.velmevik.injectiontool.R;

import java.util.Locale;

import ads.AdHelper;

public class Act_VehilceDetail extends AppCompatActivity {

    /**
     * Per-entry raw strings. Only the entry selected by vehicleIndex is filled; the others stay
     * null.
     */
    String vehicle1, vehicle2, vehicle3, vehicle4, vehicle5, vehicle6, vehicle7;

    LinearLayout adContainer;

    ImageView backButton, speakButton, muteButton, imageView;

    TextView titleView, contentView;
    Spanned contentHtml;

    /**
     * Null until the first speak click, recreated on each click, and released in onStop.
     */
    TextToSpeech tts;

    /**
     * Any value outside 1 to 7, including the default 0, leaves the layout's own title and
     * content.
     */
    int vehicleIndex;


    /**
     * Triggered from onResume, so ads are requested again every time the activity returns to the
     * foreground.
     */
    private void loadAds() {
        AdHelper.loadContainerAd(this, this.adContainer);
        AdHelper.loadPlaceholderAd(this, findViewById(R.id.fl_adplaceholder));
    }

    /**
     * Starts the intent after logging. A null intent is dropped silently.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP brings back an existing Act_Vehicle by closing what sits above it in the task.
     * finish() removes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Act_Vehicle.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(this, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_detail);

        adContainer = findViewById(R.id.last);
        // Applied before loadAds adds anything, so the container's children stack vertically.
        adContainer.setOrientation(LinearLayout.VERTICAL);

        titleView = findViewById(R.id.data);
        contentView = findViewById(R.id.content);
        speakButton = findViewById(R.id.speak);
        muteButton = findViewById(R.id.mute);
        imageView = findViewById(R.id.image);


        // 0 when the extra is absent, which selects no entry.
        vehicleIndex = getIntent().getIntExtra("data", 0);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Unlike the other detail screens, the title here also comes from a resource. Example:
        // data=5 pairs R.string.per5 content with the R.string.vv_5 title.
        if (vehicleIndex == 1) {
            vehicle1 = getString(R.string.per1);
            contentHtml = Html.fromHtml(vehicle1);
            contentView.setText(contentHtml);
            titleView.setText(R.string.vv_1);
        } else if (vehicleIndex == 2) {
            vehicle2 = getString(R.string.per2);
            contentHtml = Html.fromHtml(vehicle2);
            contentView.setText(contentHtml);
            titleView.setText(R.string.vv_2);
        } else if (vehicleIndex == 3) {
            vehicle3 = getString(R.string.per3);
            contentHtml = Html.fromHtml(vehicle3);
            contentView.setText(contentHtml);
            titleView.setText(R.string.vv_3);
        } else if (vehicleIndex == 4) {
            vehicle4 = getString(R.string.per4);
            contentHtml = Html.fromHtml(vehicle4);
            contentView.setText(contentHtml);
            titleView.setText(R.string.vv_4);
        } else if (vehicleIndex == 5) {
            vehicle5 = getString(R.string.per5);
            contentHtml = Html.fromHtml(vehicle5);
            contentView.setText(contentHtml);
            titleView.setText(R.string.vv_5);
        } else if (vehicleIndex == 6) {
            vehicle6 = getString(R.string.per6);
            contentHtml = Html.fromHtml(vehicle6);
            contentView.setText(contentHtml);
            titleView.setText(R.string.vv_6);

        } else if (vehicleIndex == 7) {
            vehicle7 = getString(R.string.per7);
            contentHtml = Html.fromHtml(vehicle7);
            contentView.setText(contentHtml);
            titleView.setText(R.string.vv_7);

        }


        // The previous engine is shut down before a new one is built. Content is spoken in onInit,
        // once the engine is ready, with QUEUE_FLUSH replacing anything queued.
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(Act_VehilceDetail.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        tts.setLanguage(Locale.US);
                        tts.speak(contentView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                });

                tts.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);

                // Mute is revealed after speech is requested.
                muteButton.setVisibility(View.VISIBLE);
            }
        });

        // Stops speech and hides mute without releasing the engine. The speak button's visibility
        // is not changed.
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                muteButton.setVisibility(View.GONE);
                tts.stop();
            }
        });
    }

    /**
     * Delegates only; speech is released in onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadAds();
    }

    /**
     * Stops and shuts down the engine when the screen is hidden, so speech ends with it. The field
     * still refers to the released engine afterwards.
     */
    @Override
    public void onStop() {

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onStop();
    }


}

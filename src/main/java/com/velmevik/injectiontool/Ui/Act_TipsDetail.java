/*
 * Shows one of seven gameplay tips, picked by the integer "data" extra. Its HTML string resource
 * is rendered into the content view under a fixed title, and the text can be read aloud with
 * text-to-speech. onCreate binds the views and listeners, and onResume requests ads every time the
 * screen returns to the foreground. onStop stops and releases any speech engine. The on-screen
 * back arrow and the system back action both return to Act_Tips through startActivitySafely, then
 * finish this screen.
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

public class Act_TipsDetail extends AppCompatActivity {

    /**
     * Each field holds the raw resource string of its tip. Only the one selected by tipIndex is
     * ever assigned; the rest stay null.
     */
    String tip1, tip2, tip3, tip4, tip5, tip6, tip7;

    LinearLayout adContainer;

    ImageView backButton, speakButton, muteButton;

    TextView titleView, contentView;
    /**
     * Styled result of Html.fromHtml for the selected tip. It stays null when the index matches no
     * branch.
     */
    Spanned contentHtml;

    /**
     * Created anew on each speak click and released in onStop, so it is null until the first
     * click.
     */
    TextToSpeech tts;

    /**
     * 1 to 7 select a tip. Any other value, including the default 0, leaves the title and content
     * as the layout defines them.
     */
    int tipIndex;



    /**
     * Runs from onResume, so both ad slots are requested again on every return to the foreground,
     * not once per creation.
     */
    private void loadAds() {
        AdHelper.loadContainerAd(this, this.adContainer);
        AdHelper.loadPlaceholderAd(this, findViewById(R.id.fl_adplaceholder));
    }

    /**
     * Logs the call, then starts the intent. A null intent returns without calling startActivity.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    /**
     * Relaunches Act_Tips rather than relying on the default back behaviour. CLEAR_TOP closes
     * anything above an existing Act_Tips in the task, and finish() removes this screen so it is
     * not left on the stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,Act_Tips.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(this, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_detail);

        adContainer = findViewById(R.id.last);
        // Set in code before loadAds runs, so any children placed in this container stack
        // vertically.
        adContainer.setOrientation(LinearLayout.VERTICAL);

        titleView = findViewById(R.id.data);
        contentView = findViewById(R.id.content);
        speakButton = findViewById(R.id.speak);
        muteButton = findViewById(R.id.mute);


        // Falls back to 0 when the extra is missing, and 0 matches none of the branches below.
        tipIndex = getIntent().getIntExtra("data", 0);

        backButton = findViewById(R.id.img_back);
        // Sends the on-screen back arrow through the same path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Example: data=3 loads R.string.trik3, parses its markup into styled text and sets the
        // title "Explore military sites".
        if (tipIndex == 1) {
            tip1 = getString(R.string.trik1);
            contentHtml = Html.fromHtml(tip1);
            contentView.setText(contentHtml);
            titleView.setText("Choose The Correct Landing Site");
        } else if (tipIndex == 2) {
            tip2 = getString(R.string.trik2);
            contentHtml = Html.fromHtml(tip2);
            contentView.setText(contentHtml);
            titleView.setText("Get Equipment");
        } else if (tipIndex == 3) {
            tip3 = getString(R.string.trik3);
            contentHtml = Html.fromHtml(tip3);
            contentView.setText(contentHtml);
            titleView.setText("Explore military sites");
        } else if (tipIndex == 4) {
            tip4 = getString(R.string.trik4);
            contentHtml = Html.fromHtml(tip4);
            contentView.setText(contentHtml);
            titleView.setText("Please Pay Attention to the safe area");
        } else if (tipIndex == 5) {
            tip5 = getString(R.string.trik5);
            contentHtml = Html.fromHtml(tip5);
            contentView.setText(contentHtml);
            titleView.setText("Look at the mini map");
        } else if (tipIndex == 6) {
            tip6 = getString(R.string.trik6);
            contentHtml = Html.fromHtml(tip6);
            contentView.setText(contentHtml);
            titleView.setText("Take cover");

        } else if (tipIndex == 7) {
            tip7 = getString(R.string.trik7);
            contentHtml = Html.fromHtml(tip7);
            contentView.setText(contentHtml);
            titleView.setText("Use the vehicle carefully");

        }

        // Each click shuts down the previous engine before creating a new one, so the field refers
        // to a single engine at a time. The content is spoken from onInit, which runs once the
        // engine has finished initializing. QUEUE_FLUSH there replaces anything already queued.
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(Act_TipsDetail.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        tts.setLanguage(Locale.US);
                        tts.speak(contentView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                });

                tts.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);

                // The mute control appears once speech has been requested.
                muteButton.setVisibility(View.VISIBLE);
            }
        });

        // Hides mute, shows speak again and halts current speech. The engine itself is kept until
        // the next speak click or onStop.
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                muteButton.setVisibility(View.GONE);
                speakButton.setVisibility(View.VISIBLE);
                tts.stop();
            }
        });
    }

    /**
     * Only delegates to the superclass; speech cleanup is done in onStop.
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
     * Stops and releases the engine whenever the screen leaves view, so speech does not carry on
     * in the background. The field keeps the released instance, which the next speak click shuts
     * down again before replacing.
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

/*
 * Shows one of seven weapon entries, picked by the "data" extra, with a literal title and HTML
 * content from a string resource. The content can be read aloud with text-to-speech. onCreate
 * binds views and listeners, onResume requests ads on each return to the foreground, and onStop
 * stops and releases speech. Back returns to Act_Weapons and finishes this screen.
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

public class Act_WeaponsDetail extends AppCompatActivity {

    /**
     * Raw content string per weapon. Only the selected one is assigned; the others remain null.
     */
    String weapon1, weapon2, weapon3, weapon4, weapon5, weapon6, weapon7;

    LinearLayout adContainer;

    ImageView backButton, speakButton, muteButton, imageView;

    TextView titleView, contentView;
    Spanned contentHtml;

    /**
     * Created on each speak click, after the earlier engine is shut down, and released in onStop.
     */
    TextToSpeech tts;

    /**
     * Entries are 1 to 7. The default 0, used when the extra is absent, selects none, leaving the
     * layout's own text.
     */
    int weaponIndex;

    /**
     * Invoked from onResume, so ads are requested anew on every resume rather than once.
     */
    private void loadAds() {
        AdHelper.loadContainerAd(this, this.adContainer);
        AdHelper.loadPlaceholderAd(this, findViewById(R.id.fl_adplaceholder));
    }

    /**
     * Logs the call, then starts the intent unless it is null.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    /**
     * Relaunches Act_Weapons with CLEAR_TOP so activities above an existing instance close.
     * finish() removes this screen from the stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Act_Weapons.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(this, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weapons_detail);

        adContainer = findViewById(R.id.last);
        // Set before loadAds adds content, so children stack vertically.
        adContainer.setOrientation(LinearLayout.VERTICAL);


        backButton = findViewById(R.id.img_back);
        // The arrow reuses the onBackPressed navigation.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        titleView = findViewById(R.id.data);
        contentView = findViewById(R.id.content);
        speakButton = findViewById(R.id.speak);
        muteButton = findViewById(R.id.mute);
        imageView = findViewById(R.id.image);


        // Missing extra yields 0, which matches no branch.
        weaponIndex = getIntent().getIntExtra("data", 0);

        // Example: data=6 loads R.string.wea6, renders its markup as styled text and sets the
        // title "GROZA".
        if (weaponIndex == 1) {
            weapon1 = getString(R.string.wea1);
            contentHtml = Html.fromHtml(weapon1);
            contentView.setText(contentHtml);
            titleView.setText("AN94");
        } else if (weaponIndex == 2) {
            weapon2 = getString(R.string.wea2);
            contentHtml = Html.fromHtml(weapon2);
            contentView.setText(contentHtml);
            titleView.setText("M4A1");
        } else if (weaponIndex == 3) {
            weapon3 = getString(R.string.wea3);
            contentHtml = Html.fromHtml(weapon3);
            contentView.setText(contentHtml);
            titleView.setText("M14");
        } else if (weaponIndex == 4) {
            weapon4 = getString(R.string.wea4);
            contentHtml = Html.fromHtml(weapon4);
            contentView.setText(contentHtml);
            titleView.setText("AK");
        } else if (weaponIndex == 5) {
            weapon5 = getString(R.string.wea5);
            contentHtml = Html.fromHtml(weapon5);
            contentView.setText(contentHtml);
            titleView.setText("SCAR");
        } else if (weaponIndex == 6) {
            weapon6 = getString(R.string.wea6);
            contentHtml = Html.fromHtml(weapon6);
            contentView.setText(contentHtml);
            titleView.setText("GROZA");

        } else if (weaponIndex == 7) {
            weapon7 = getString(R.string.wea7);
            contentHtml = Html.fromHtml(weapon7);
            contentView.setText(contentHtml);
            titleView.setText("FAMAS");

        }


        // Releases any earlier engine, then creates one whose onInit speaks the content view's
        // text with QUEUE_FLUSH, once initialization is done.
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(Act_WeaponsDetail.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        tts.setLanguage(Locale.US);
                        tts.speak(contentView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                });

                tts.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);

                // Mute shows after speech is requested.
                muteButton.setVisibility(View.VISIBLE);
            }
        });

        // Halts speech and hides mute. The engine is kept for reuse until the next speak click or
        // onStop.
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                muteButton.setVisibility(View.GONE);
                tts.stop();
            }
        });
    }

    /**
     * Delegates only; cleanup happens in onStop.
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
     * Stops and releases the engine when the screen is hidden, so speech does not continue in the
     * background.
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

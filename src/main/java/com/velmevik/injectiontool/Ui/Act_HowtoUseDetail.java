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

/**
 * Shows one fixed HTML help text, with read-aloud.
 */
public class Act_HowtoUseDetail extends AppCompatActivity {

    ImageView backButton;
    TextView contentView, dataView;
    ImageView imageView;
    LinearLayout rootLayout;
    Spanned description;
    String howToUseText;
    ImageView speakButton, muteButton;
    TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtouse_detail);
        rootLayout = findViewById(R.id.last);
        // The orientation is set in code because loadAds places the banner into this same layout.
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        dataView = findViewById(R.id.data);
        contentView = findViewById(R.id.content);
        speakButton = findViewById(R.id.speak);
        muteButton = findViewById(R.id.mute);
        imageView = findViewById(R.id.image);


        howToUseText = getString(R.string.howtouse);
        description = Html.fromHtml(howToUseText);
        contentView.setText(description);
        dataView.setText("How to Use ?");


        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap shuts the earlier engine down and replaces tts with a new one, which
                // mute and onStop reach.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(Act_HowtoUseDetail.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // This runs once the engine has bound. QUEUE_FLUSH drops the phrase queued
                        // below.
                        tts.setLanguage(Locale.US);
                        tts.speak(contentView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                });
                tts.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);

                // Mute is shown here, after tts has been assigned above.
                muteButton.setVisibility(View.VISIBLE);
            }
        });
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muteButton.setVisibility(View.GONE);
                tts.stop();
            }
        });

    }

    @Override
    public void onStop() {
        // tts stays null until speak is first tapped.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onStop();
    }

    /**
     * The View parameter matches the signature of a layout onClick handler. It leads to the same
     * place as back.
     */
    public void goGet(View view) {
        onBackPressed();
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back always opens Act_SkinHome with a new intent. This is needed because Act_SkinHome
        // finishes itself when it opens this screen.
        Intent intent = new Intent(Act_HowtoUseDetail.this, Act_SkinHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads are requested again on every resume.
        loadAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadAds() {
        AdHelper.showBannerAd(this, this.rootLayout);
        AdHelper.showDetailNativeAd(this, findViewById(R.id.fl_adplaceholder));
    }
}

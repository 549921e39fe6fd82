/*
 * Displays one of three HTML-formatted diamond tips, chosen by the integer "data" extra, and can
 * read the shown text aloud through TextToSpeech. The speak and mute listeners share the t_speech
 * field with onStop, which stops and releases the engine when the screen leaves view; the next
 * speak tap then builds a new engine. onResume adds the banner and placeholder ads, and back
 * returns to Act_Diamond.
 */
package com.velmevik.injectiontool.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velmevik.injectiontool.R;

import java.util.Locale;

import ads.AdHelper;

public class Act_DiamondDetail extends AppCompatActivity {
    String tips1, tips2,tips3;
    TextView titleView,contentView;
    ImageView img_back,speak,mute;
    int tipIndex;
    Spanned html;
    TextToSpeech t_speech;//declare Text To Speech Variable

    LinearLayout lnDynamic;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diamond_detail);
        lnDynamic= findViewById(R.id.last);
        lnDynamic.setOrientation(LinearLayout.VERTICAL);
        this.titleView = findViewById(R.id.data);
        this.contentView = findViewById(R.id.content);
        speak=findViewById(R.id.speak);
        mute=findViewById(R.id.mute);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onBackPressed();
            }
        });
        // A default of 0, or any value above 3, leaves title and content as the layout defines
        // them. Indexes and resources are offset: index 1 loads tips3 with title tips31, 2 loads
        // tips4 and 3 loads tips5.
        this.tipIndex = getIntent().getIntExtra("data", 0);
        if (tipIndex == 1) {
            this.tips1 =getString(R.string.tips3);
            this.html = Html.fromHtml(this.tips1);
            this.contentView.setText(this.html);
            this.titleView.setText(R.string.tips31);
        } else if (tipIndex == 2) {
            this.tips2 =getString(R.string.tips4);
            this.html = Html.fromHtml(this.tips2);
            this.contentView.setText(this.html);
            this.titleView.setText(R.string.tips41);
        } else if (tipIndex == 3) {
            this.tips3 =getString(R.string.tips5);
            this.html = Html.fromHtml(this.tips3);
            this.contentView.setText(this.html);
            this.titleView.setText(R.string.tips51);
        }



        // Shuts down any earlier engine before building a new one, so the old engine's resources
        // are released before the field is replaced.
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t_speech != null) {
                    t_speech.shutdown();
                }
                // The engine starts asynchronously, so speaking the plain text of contentView
                // waits until onInit reports that it is ready.
                t_speech = new TextToSpeech(Act_DiamondDetail.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        t_speech.setLanguage(Locale.US);
                        t_speech.speak(contentView.getText().toString(),TextToSpeech.QUEUE_FLUSH, null);
                    }
                });
                t_speech.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);
                mute.setVisibility(View.VISIBLE);
            }
        });
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the current utterance but keeps the engine, so a later speak tap can still
                // shut it down and start over.
                mute.setVisibility(View.GONE);
                t_speech.stop();
            }
        });

    }

    private void loadBannerAd() {
        AdHelper.showBanner(this, lnDynamic);
        loadAdPlaceholder();
    }

    private void loadAdPlaceholder() {
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        AdHelper.showPlaceholder(this, frameLayout);
    }

    /**
     * After shutdown the field still refers to the released engine; the speak listener shuts it
     * down again and replaces it on the next tap.
     */
    public void onStop() {
        if (t_speech != null) {
            t_speech.stop();               // Stop the Speech if it is Running
            t_speech.shutdown();        // Release all the resources of TextToSpeech Engine
        }
        super.onStop();
    }
    /**
     * Uses NEW_TASK with CLEAR_TOP and finishes this activity, so back lands on Act_Diamond rather
     * than the previous screen.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, Act_Diamond.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner and placeholder are loaded again each time the
        // screen returns.
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

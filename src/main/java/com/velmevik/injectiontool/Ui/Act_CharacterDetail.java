/*
 * Shows one of fifteen character bios, chosen by the integer "data" extra, and can read the shown
 * text aloud through TextToSpeech. onCreate fills the title and body once. The speak and mute
 * listeners share the t_speech field with onStop, which stops and releases the engine whenever the
 * screen leaves view. onResume clears lnDynamic and reloads the banner and placeholder ads each
 * time the activity comes back to the front.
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

public class Act_CharacterDetail extends AppCompatActivity {
    /**
     * Each bioN holds the raw resource string for index N; only the one matching characterIndex is
     * assigned, and the rest stay null.
     */
    String bio1, bio2,bio3,bio4,bio5,bio6,bio7,bio8,bio9,bio10,bio11,bio12,bio13,bio14,bio15;
    TextView titleView,contentView;
    ImageView img_back,speak,mute;
    ImageView img;
    /**
     * Read from the "data" extra; the branches below handle 1 to 15.
     */
    int characterIndex;
    /**
     * The parsed bio shown in contentView; the shown code reads it only inside onCreate.
     */
    Spanned html;
    TextToSpeech t_speech;//declare Text To Speech Variable
    LinearLayout lnDynamic;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.character_detail);
        lnDynamic= findViewById(R.id.last);
        lnDynamic.setOrientation(LinearLayout.VERTICAL);
        this.img_back = findViewById(R.id.img_back);
        this.img_back.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onBackPressed();
            }
        });
        this.titleView = findViewById(R.id.data1);
        this.contentView = findViewById(R.id.content);
        speak=findViewById(R.id.speak);
        mute=findViewById(R.id.mute);
        img=findViewById(R.id.image);
        // A missing extra yields 0, and any value outside 1..15 matches no branch, so title and
        // content keep whatever the layout defines.
        this.characterIndex = getIntent().getIntExtra("data", 0);
        // Each branch pairs a string resource perN with a fixed display name; for example, index 3
        // loads R.string.per3 and titles the page Wukong.
        if (characterIndex == 1) {
            this.bio1 =getString(R.string.per1);
            // Html.fromHtml turns the markup into styled spans, so contentView shows the formatted
            // text. Reading contentView back later gives the plain text without tags.
            this.html = Html.fromHtml(this.bio1);
            this.contentView.setText(this.html);
            this.titleView.setText("Hayato");
                        } else if (characterIndex == 2) {
            this.bio2 = getString(R.string.per2);
            this.html = Html.fromHtml(this.bio2);
            this.contentView.setText(this.html);
            this.titleView.setText("Moco");
        } else if (characterIndex == 3) {
            this.bio3 = getString(R.string.per3);
            this.html = Html.fromHtml(this.bio3);
            this.contentView.setText(this.html);
            this.titleView.setText("Wukong");
        } else if (characterIndex == 4) {
            this.bio4 = getString(R.string.per4);
            this.html = Html.fromHtml(this.bio4);
            this.contentView.setText(this.html);
            this.titleView.setText("Antonio");
        } else if (characterIndex == 5) {
            this.bio5 = getString(R.string.per5);
            this.html = Html.fromHtml(this.bio5);
            this.contentView.setText(this.html);
            this.titleView.setText("Andrew");
        }

        else if (characterIndex == 6) {
            this.bio6 = getString(R.string.per6);
            this.html = Html.fromHtml(this.bio6);
            this.contentView.setText(this.html);
            this.titleView.setText("Kelly");
        }


        else if (characterIndex == 7) {
            this.bio7 = getString(R.string.per7);
            this.html = Html.fromHtml(this.bio7);
            this.contentView.setText(this.html);
            this.titleView.setText("Olivia");
        }
        else if (characterIndex == 8) {
            this.bio8 = getString(R.string.per8);
            this.html = Html.fromHtml(this.bio8);
            this.contentView.setText(this.html);
            this.titleView.setText("Ford");
        }
        else if (characterIndex == 9) {
            this.bio9 = getString(R.string.per9);
            this.html = Html.fromHtml(this.bio9);
            this.contentView.setText(this.html);
            this.titleView.setText("Nikita");
        }
        else if (characterIndex == 10) {
            this.bio10 = getString(R.string.per10);
            this.html = Html.fromHtml(this.bio10);
            this.contentView.setText(this.html);
            this.titleView.setText("Misha");
        }
        else if (characterIndex == 11) {
            this.bio11 = getString(R.string.per11);
            this.html = Html.fromHtml(this.bio11);
            this.contentView.setText(this.html);
            this.titleView.setText("Maxim");
        }
        else if (characterIndex == 12) {
            this.bio12 = getString(R.string.per12);
            this.html = Html.fromHtml(this.bio12);
            this.contentView.setText(this.html);
            this.titleView.setText("Kla");
        }
        else if (characterIndex == 13) {
            this.bio13 = getString(R.string.per13);
            this.html = Html.fromHtml(this.bio13);
            this.contentView.setText(this.html);
            this.titleView.setText("Paloma");
        }
        else if (characterIndex == 14) {
            this.bio14 = getString(R.string.per14);
            this.html = Html.fromHtml(this.bio14);
            this.contentView.setText(this.html);
            this.titleView.setText("Miguel");
        }
        else if (characterIndex == 15) {
            this.bio15 = getString(R.string.per15);
            this.html = Html.fromHtml(this.bio15);
            this.contentView.setText(this.html);
            this.titleView.setText("Carroline");
        }


         // Each tap builds a new engine. Any earlier one is shut down first, so its resources are
         // released before the field is replaced.
         speak.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (t_speech != null) {
                     t_speech.shutdown();
                 }
                 // TextToSpeech initializes asynchronously, so onInit runs once the engine is
                 // ready. Only then is the body text spoken, and QUEUE_FLUSH drops anything still
                 // queued.
                 t_speech = new TextToSpeech(Act_CharacterDetail.this, new TextToSpeech.OnInitListener() {
                     @Override
                     public void onInit(int status) {
                         t_speech.setLanguage(Locale.US);
                         t_speech.speak(contentView.getText().toString(),TextToSpeech.QUEUE_FLUSH, null);
                     }
                 });
                 t_speech.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);
                 // The mute button appears as soon as speech is requested, even before the engine
                 // has finished starting.
                 mute.setVisibility(View.VISIBLE);
             }
         });
         // Hides itself and stops the current utterance without shutting the engine down; a later
         // speak tap still shuts it down and makes a new one.
         mute.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 mute.setVisibility(View.GONE);
                 t_speech.stop();
             }
         });

    }

    /**
     * Puts the banner into lnDynamic, then fills the fl_adplaceholder frame.
     */
    private void loadBannerAd() {
        AdHelper.showBanner(this, lnDynamic);
        loadAdPlaceholder();
    }

    private void loadAdPlaceholder() {
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        AdHelper.showPlaceholder(this, frameLayout);
    }


    /**
     * Runs whenever the activity stops being visible. After shutdown the field still holds the
     * released engine, which the speak listener shuts down again and replaces on the next tap.
     */
    public void onStop() {
        if (t_speech != null) {
            t_speech.stop();               // Stop the Speech if it is Running
            t_speech.shutdown();        // Release all the resources of TextToSpeech Engine
        }
        super.onStop();
    }

    public void onBackPressed() {
        Intent intent = new Intent(this, Act_Characters.class);
        // This activity then finishes, so back always lands on a fresh
        // Act_Characters, not on whatever was below it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after every return to this screen, so clearing first means each resume
        // starts from an empty container before loadBannerAd adds to it.
        lnDynamic.removeAllViews();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

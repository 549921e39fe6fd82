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

/**
 * Shows one character's name and HTML bio, chosen by the "data" extra, with read-aloud controls
 * and a banner ad.
 */
public class Act_CharacterDetail extends AppCompatActivity {
    String bio1, bio2,bio3,bio4,bio5,bio6,bio7,bio8,bio9,bio10,bio11,bio12,bio13,bio14,bio15;
    TextView t1,t2;
    ImageView img_back,speak,mute;
    ImageView img;
    int a;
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
        this.t1 = findViewById(R.id.data1);
        this.t2 = findViewById(R.id.content);
        speak=findViewById(R.id.speak);
        mute=findViewById(R.id.mute);
        img=findViewById(R.id.image);
        // The "data" extra picks the bio: 1 to 15 each map to one perN string and a fixed name. A
        // missing extra (0) or any other value matches no branch, so both TextViews keep their
        // layout text.
        int a = getIntent().getIntExtra("data", 0);
        this.a = a;
        if (a == 1) {
            this.bio1 =getString(R.string.per1);
            // Html.fromHtml turns the markup into styled spans, so t2 shows the formatted text.
            // Reading t2 back later gives the plain text without tags.
            this.html = Html.fromHtml(this.bio1);
            this.t2.setText(this.html);
            this.t1.setText("Hayato");
                        } else if (a == 2) {
            this.bio2 = getString(R.string.per2);
            this.html = Html.fromHtml(this.bio2);
            this.t2.setText(this.html);
            this.t1.setText("Moco");
        } else if (a == 3) {
            this.bio3 = getString(R.string.per3);
            this.html = Html.fromHtml(this.bio3);
            this.t2.setText(this.html);
            this.t1.setText("Wukong");
        } else if (a == 4) {
            this.bio4 = getString(R.string.per4);
            this.html = Html.fromHtml(this.bio4);
            this.t2.setText(this.html);
            this.t1.setText("Antonio");
        } else if (a == 5) {
            this.bio5 = getString(R.string.per5);
            this.html = Html.fromHtml(this.bio5);
            this.t2.setText(this.html);
            this.t1.setText("Andrew");
        }

        else if (a == 6) {
            this.bio6 = getString(R.string.per6);
            this.html = Html.fromHtml(this.bio6);
            this.t2.setText(this.html);
            this.t1.setText("Kelly");
        }


        else if (a == 7) {
            this.bio7 = getString(R.string.per7);
            this.html = Html.fromHtml(this.bio7);
            this.t2.setText(this.html);
            this.t1.setText("Olivia");
        }
        else if (a == 8) {
            this.bio8 = getString(R.string.per8);
            this.html = Html.fromHtml(this.bio8);
            this.t2.setText(this.html);
            this.t1.setText("Ford");
        }
        else if (a == 9) {
            this.bio9 = getString(R.string.per9);
            this.html = Html.fromHtml(this.bio9);
            this.t2.setText(this.html);
            this.t1.setText("Nikita");
        }
        else if (a == 10) {
            this.bio10 = getString(R.string.per10);
            this.html = Html.fromHtml(this.bio10);
            this.t2.setText(this.html);
            this.t1.setText("Misha");
        }
        else if (a == 11) {
            this.bio11 = getString(R.string.per11);
            this.html = Html.fromHtml(this.bio11);
            this.t2.setText(this.html);
            this.t1.setText("Maxim");
        }
        else if (a == 12) {
            this.bio12 = getString(R.string.per12);
            this.html = Html.fromHtml(this.bio12);
            this.t2.setText(this.html);
            this.t1.setText("Kla");
        }
        else if (a == 13) {
            this.bio13 = getString(R.string.per13);
            this.html = Html.fromHtml(this.bio13);
            this.t2.setText(this.html);
            this.t1.setText("Paloma");
        }
        else if (a == 14) {
            this.bio14 = getString(R.string.per14);
            this.html = Html.fromHtml(this.bio14);
            this.t2.setText(this.html);
            this.t1.setText("Miguel");
        }
        else if (a == 15) {
            this.bio15 = getString(R.string.per15);
            this.html = Html.fromHtml(this.bio15);
            this.t2.setText(this.html);
            this.t1.setText("Carroline");
        }


         speak.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // A new engine is built on every tap. Speech of the bio starts in onInit.
                 // QUEUE_FLUSH there drops anything queued before it.
                 if (t_speech != null) {
                     t_speech.shutdown();
                 }
                 t_speech = new TextToSpeech(Act_CharacterDetail.this, new TextToSpeech.OnInitListener() {
                     @Override
                     public void onInit(int status) {
                         t_speech.setLanguage(Locale.US);
                         t_speech.speak(t2.getText().toString(),TextToSpeech.QUEUE_FLUSH, null);
                     }
                 });
                 t_speech.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);
                 // The mute button appears only after speech has been requested. Tapping it hides
                 // it again.
                 mute.setVisibility(View.VISIBLE);
             }
         });
         mute.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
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


    public void onStop() {
        // The engine is only created by a speak tap, so it can still be null here. The check keeps
        // onStop from crashing when nothing was spoken.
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
        // The banner container is emptied before each load. Without this, every return to the
        // screen would add one more banner to lnDynamic.
        lnDynamic.removeAllViews();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

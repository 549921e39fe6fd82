package com.velmevik.injectiontool.Ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.safedk.android.utils.Logger;
import com.velmevik.injectiontool.R;

import java.util.Locale;

import ads.AdHelper;

/**
 * Detail screen for one season, chosen by the "data" extra, with read-aloud of the text and a
 * game-id dialog.
 */
public class Act_ProDressDetail extends AppCompatActivity {

    ImageView backButton;
    TextView contentView, dataView;
    ImageView imageView;
    LinearLayout rootLayout;
    Spanned description;
    int seasonIndex;

    String season1Text, season2Text, season3Text, season4Text, season5Text, season6Text;
    ImageView speakButton, muteButton;
    TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prodress_detail);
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
        // A missing extra gives 0. Any value outside 1..6 matches no branch, so the title and text
        // stay as the layout defines them, and read-aloud speaks that text.
        seasonIndex = getIntent().getIntExtra("data", 0);
        // Each index maps to one HTML string resource and a title; for example, 3 shows prodress3
        // under the title "Season 3".
        if (seasonIndex == 1) {
            season1Text = getString(R.string.prodress1);
            description = Html.fromHtml(season1Text);
            contentView.setText(description);
            dataView.setText("Season 1");
        } else if (seasonIndex == 2) {
            season2Text = getString(R.string.prodress2);
            description = Html.fromHtml(season2Text);
            contentView.setText(description);
            dataView.setText("Season 2");
        } else if (seasonIndex == 3) {
            season3Text = getString(R.string.prodress3);
            description = Html.fromHtml(season3Text);
            contentView.setText(description);
            dataView.setText("Season 3");
        } else if (seasonIndex == 4) {
            season4Text = getString(R.string.prodress4);
            description = Html.fromHtml(season4Text);
            contentView.setText(description);
            dataView.setText("Season 4");
        } else if (seasonIndex == 5) {
            season5Text = getString(R.string.prodress5);
            description = Html.fromHtml(season5Text);
            contentView.setText(description);
            dataView.setText("Season 5");
        } else if (seasonIndex == 6) {
            season6Text = getString(R.string.prodress6);
            description = Html.fromHtml(season6Text);
            contentView.setText(description);
            dataView.setText("Season 6");
        }

        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap shuts the earlier engine down and replaces tts with a new one, which
                // mute and onStop reach.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(Act_ProDressDetail.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // This runs once the engine has bound, so it reads the text as it is at
                        // that moment. QUEUE_FLUSH drops anything queued earlier, including the
                        // phrase queued below. The status value is not checked.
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
        // tts stays null until speak is first tapped. A later tap after shutdown builds a new
        // engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onStop();
    }

    /**
     * Only whether the game id is empty is checked; its text goes nowhere else. After 3000 ms the
     * progress dialog closes and a toast is shown.
     */
    public void showActivateDialog() {
        Dialog dialog = new Dialog(Act_ProDressDetail.this);
        dialog.setContentView(R.layout.game_id_dialog);

        EditText gameId = dialog.findViewById(R.id.gameId);
        CardView claim = dialog.findViewById(R.id.claim);

        claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameId.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Game Id !!!", Toast.LENGTH_LONG).show();
                } else {
                    dialog.dismiss();
                    final ProgressDialog proDialog = ProgressDialog.show(Act_ProDressDetail.this, "Activating Skins", "Adding Skin to FF....", true);
                    proDialog.show();
                    // Handler() binds to the looper of the current thread, which is the main
                    // thread inside a click callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            proDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Skin Added.... Check FF Game After Sometime !!!", Toast.LENGTH_LONG).show();
                        }
                    }, 3000);

                }
            }
        });

        dialog.show();
    }

    /**
     * The View parameter matches the signature of a layout onClick handler.
     */
    public void goActivate(View view) {
        showActivateDialog();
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
        // Back always opens the season list instead of the previous stack entry. CLEAR_TOP removes
        // anything above an existing Act_ProDress, and then this screen finishes.
        Intent intent = new Intent(Act_ProDressDetail.this, Act_ProDress.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads are requested again on every resume, not only when the screen is created.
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

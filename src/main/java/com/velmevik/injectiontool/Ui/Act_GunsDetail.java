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
 * Detail screen for one gun, chosen by the "data" extra, with read-aloud of the text and a game-id
 * dialog.
 */
public class Act_GunsDetail extends AppCompatActivity {

    ImageView backButton;
    TextView contentView, dataView;
    ImageView imageView;
    LinearLayout rootLayout;
    Spanned description;
    int gunIndex;

    String gun1Text, gun2Text, gun3Text, gun4Text, gun5Text, gun6Text, gun7Text;
    ImageView speakButton, muteButton;
    TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guns_detail);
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
        // A missing extra gives 0. Any value outside 1..7 matches no branch, so the title and text
        // stay as the layout defines them, and read-aloud speaks that text.
        gunIndex = getIntent().getIntExtra("data", 0);
        // Each index maps to one HTML string resource and a fixed title; for example, 4 shows wea4
        // under the title "AK".
        if (gunIndex == 1) {
            gun1Text = getString(R.string.wea1);
            description = Html.fromHtml(gun1Text);
            contentView.setText(description);
            dataView.setText("AN94");
        } else if (gunIndex == 2) {
            gun2Text = getString(R.string.wea2);
            description = Html.fromHtml(gun2Text);
            contentView.setText(description);
            dataView.setText("M4A1");
        } else if (gunIndex == 3) {
            gun3Text = getString(R.string.wea3);
            description = Html.fromHtml(gun3Text);
            contentView.setText(description);
            dataView.setText("M14");
        } else if (gunIndex == 4) {
            gun4Text = getString(R.string.wea4);
            description = Html.fromHtml(gun4Text);
            contentView.setText(description);
            dataView.setText("AK");
        } else if (gunIndex == 5) {
            gun5Text = getString(R.string.wea5);
            description = Html.fromHtml(gun5Text);
            contentView.setText(description);
            dataView.setText("SCAR");
        } else if (gunIndex == 6) {
            gun6Text = getString(R.string.wea6);
            description = Html.fromHtml(gun6Text);
            contentView.setText(description);
            dataView.setText("GROZA");
        } else if (gunIndex == 7) {
            gun7Text = getString(R.string.wea7);
            description = Html.fromHtml(gun7Text);
            contentView.setText(description);
            dataView.setText("FAMAS");
        }

        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap shuts the earlier engine down and replaces tts with a new one, which
                // mute and onStop reach.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(Act_GunsDetail.this, new TextToSpeech.OnInitListener() {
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
        Dialog dialog = new Dialog(Act_GunsDetail.this);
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
                    final ProgressDialog proDialog = ProgressDialog.show(Act_GunsDetail.this, "Activating Skins", "Adding Skin to FF....", true);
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
        // Back always opens the gun list instead of the previous stack entry. CLEAR_TOP removes
        // anything above an existing Act_Guns, and then this screen finishes.
        Intent intent = new Intent(Act_GunsDetail.this, Act_Guns.class);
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

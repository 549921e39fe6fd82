/*
 * Shows one of six text entries chosen by an integer extra, with text-to-speech playback and a
 * game-id dialog. onCreate picks the string resource from the "data" extra and renders it as HTML
 * into contentText. It also wires the speak and mute buttons to the TextToSpeech engine held in
 * tts, which onStop stops and shuts down. goActivate opens a dialog that requires a non-empty id,
 * then shows a progress dialog for six seconds followed by a toast.
 */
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.safedk.android.utils.Logger;
import com.velmevik.injectiontool.R;

import java.util.Locale;

import helpers.AdHelper;

public class Act_EmoteDetail extends AppCompatActivity {

    TextView contentText,dataText;
    ImageView backButton,speakButton,muteButton,imageView;
    TextToSpeech tts;
    /**
     * Each holds the raw resource string for one data value; only the one matching dataType gets
     * filled.
     */
    String prodress1Text,prodress2Text,prodress3Text,prodress4Text,prodress5Text,prodress6Text;
    Spanned contentHtml;
    /**
     * Value of the "data" extra, or 0 when the extra is absent.
     */
    int dataType;
    LinearLayout rootLayout;

    private void loadAds() {

        AdHelper.loadBannerAd(this, rootLayout);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        AdHelper.loadNativeAd(this,frameLayout);
    }

    /**
     * Logs a fixed call trace, then starts the activity; a null intent is ignored.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * Empty input only shows a toast and leaves the dialog open; any non-empty text dismisses it
     * and starts the timed progress dialog.
     */
    public void showActivateDialog(){

        Dialog dialog = new Dialog(Act_EmoteDetail.this);
        dialog.setContentView(R.layout.game_id_dialog);
        EditText editText = dialog.findViewById(R.id.gameId);
        CardView cardView = dialog.findViewById(R.id.claim);
        cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (editText.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(getApplicationContext(),"Please Enter Game Id !!!",Toast.LENGTH_LONG).show();

                } else {
                    dialog.dismiss();
                    final ProgressDialog progressDialog = ProgressDialog.show(Act_EmoteDetail.this, "Activating Skins",
                            "Adding Skin to FF....", true);
                    progressDialog.show();
                    // A Handler created on the main thread posts back to it, so the dismiss and
                    // the toast run on the UI thread after 6000 ms.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(),"Skin Added.... Check FF Game After Sometime !!!",Toast.LENGTH_LONG).show();
                        }
                    }, 6000);
                }
            }
        });

        dialog.show();
    }

    /**
     * Public and taking a View, the shape of an onClick handler named in layout XML.
     */
    public void goActivate(View view) {
        showActivateDialog();
    }

    /**
     * Returns to Act_Emote with NEW_TASK and CLEAR_TOP, then finishes, so this detail screen is
     * not kept on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent nextIntent = new Intent(this, Act_Emote.class);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(Act_EmoteDetail.this, nextIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.emote_detail);

        rootLayout = findViewById(R.id.last);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        dataText = findViewById(R.id.data);
        contentText = findViewById(R.id.content);
        speakButton = findViewById(R.id.speak);
        muteButton = findViewById(R.id.mute);
        imageView = findViewById(R.id.image);


        // Only values 1 to 6 set the text; any other value leaves the content and title views as
        // the layout defines them.
        dataType = getIntent().getIntExtra("data", 0);

        if (dataType == 1) {
            prodress1Text = getString(R.string.prodress1);
            // Html.fromHtml turns markup in the resource into styled text before it is shown.
            contentHtml = Html.fromHtml(prodress1Text);
            contentText.setText(contentHtml);
            dataText.setText("FF Emotes");
        } else if (dataType == 2) {
            prodress2Text = getString(R.string.prodress2);
            contentHtml = Html.fromHtml(prodress2Text);
            contentText.setText(contentHtml);
            dataText.setText("FF Emotes");
        } else if (dataType == 3) {
            prodress3Text = getString(R.string.prodress3);
            contentHtml = Html.fromHtml(prodress3Text);
            contentText.setText(contentHtml);
            dataText.setText("FF Emotes");
        } else if (dataType == 4) {
            prodress4Text = getString(R.string.prodress4);
            contentHtml = Html.fromHtml(prodress4Text);
            contentText.setText(contentHtml);
            dataText.setText("FF Emotes");
        } else if (dataType == 5) {
            prodress5Text = getString(R.string.prodress5);
            contentHtml = Html.fromHtml(prodress5Text);
            contentText.setText(contentHtml);
            dataText.setText("FF Emotes");
        } else if (dataType == 6) {
            prodress6Text = getString(R.string.prodress6);
            contentHtml = Html.fromHtml(prodress6Text);
            contentText.setText(contentHtml);
            dataText.setText("FF Emotes");
        }
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous engine is shut down first so repeated taps do not leave several
                // engines alive.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(Act_EmoteDetail.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Speaking from onInit waits for the engine to finish starting;
                        // QUEUE_FLUSH drops anything queued before it.
                        tts.setLanguage(Locale.US);
                        tts.speak(contentText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                });
                tts.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);

                // The mute button is shown only once speech has been started.
                muteButton.setVisibility(View.VISIBLE);
            }
        });
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muteButton.setVisibility(View.GONE);
                // stop halts speech but keeps the engine, which the next speak tap shuts down and
                // replaces.
                tts.stop();
            }
        });
    }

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
     * The engine is released whenever the screen leaves view, and a later speak tap creates a
     * fresh one.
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

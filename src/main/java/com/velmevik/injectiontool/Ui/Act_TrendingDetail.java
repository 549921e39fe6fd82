/*
 * Shows one of six skin entries, picked by the "data" extra. Every entry uses the title "FF
 * Trending Skins", and only the HTML content differs. The content can be read aloud with
 * text-to-speech. A separate dialog asks for a game ID. Blank input produces a toast. Otherwise
 * the dialog closes, an indeterminate progress dialog shows for three seconds, and a toast
 * follows. Beyond that emptiness check the entered ID is not used. Ads are requested on every
 * resume, speech is released in onStop, and back returns to Act_Trending.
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

public class Act_TrendingDetail extends AppCompatActivity {

    /**
     * One field per entry. Only the one matching dressIndex is assigned; the others stay null.
     */
    String dress1, dress2, dress3, dress4, dress5, dress6;

    LinearLayout adContainer;

    ImageView backButton, speakButton, muteButton,imageView;

    TextView titleView, contentView;
    Spanned contentHtml;

    /**
     * Rebuilt on each speak click and shut down in onStop. It is null before the first click.
     */
    TextToSpeech tts;

    /**
     * From the "data" extra. 1 to 6 select an entry; 0, the default when the extra is absent,
     * selects none.
     */
    int dressIndex;


    /**
     * Called from onResume, so both ad slots are requested again each time the screen comes back
     * into view.
     */
    private void loadAds() {
        AdHelper.loadContainerAd(this, this.adContainer);
        AdHelper.loadPlaceholderAd(this, findViewById(R.id.fl_adplaceholder));
    }

    /**
     * Logs the call and starts the intent, skipping startActivity when the intent is null.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    /**
     * Builds and shows a fresh dialog on every call, with its own input field and claim listener.
     */
    public void showActivateDialog() {

        final Dialog activateDialog = new Dialog(this);
        activateDialog.setContentView(R.layout.game_id_dialog);

        final EditText gameIdInput = activateDialog.findViewById(R.id.gameId);
        CardView claim = activateDialog.findViewById(R.id.claim);
        claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equalsIgnoreCase("") is true only for empty text, so input made only of spaces
                // passes this check.
                if (gameIdInput.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(getApplicationContext(),"Please Enter Game Id !!!",Toast.LENGTH_LONG).show();
                }else {
                    activateDialog.dismiss();

                    // Indeterminate, and shown immediately. It stays up until the delayed runnable
                    // below dismisses it.
                    final ProgressDialog progressdialog = ProgressDialog.show(Act_TrendingDetail.this, "Activating Skins", "Adding Skin to FF....", true);
                    progressdialog.show();
                    // The Handler is created on the main thread, where this click runs. After 3000
                    // ms the runnable dismisses the progress dialog and shows the toast. Nothing
                    // else happens during the delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressdialog.dismiss();
                            Toast.makeText(getApplicationContext(),"Skin Added.... Check FF Game After Sometime !!!",Toast.LENGTH_LONG).show();
                        }
                    }, 3000);

                }
            }
        });
        // Shown last, after the claim listener is attached, so the first tap is already handled.
        activateDialog.show();
    }
    /**
     * Takes a View so it matches the click-handler signature that a layout's onClick attribute
     * calls. The argument itself is ignored.
     */
    public void goActivate(View view) {
        showActivateDialog();
    }


    /**
     * CLEAR_TOP closes activities above an existing Act_Trending, and finish() removes this screen
     * so back does not return here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,Act_Trending.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(this, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trending_detail);

        adContainer = findViewById(R.id.last);
        // Set before loadAds fills the container, so added views stack vertically.
        adContainer.setOrientation(LinearLayout.VERTICAL);

        backButton = findViewById(R.id.img_back);
        // Gives the on-screen arrow the same behaviour as the system back key.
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


        dressIndex = getIntent().getIntExtra("data", 0);

        // Example: data=4 loads R.string.prodress4, parses its HTML and sets the shared title.
        if (dressIndex == 1) {
            dress1 = getString(R.string.prodress1);
            contentHtml = Html.fromHtml(dress1);
            contentView.setText(contentHtml);
            titleView.setText("FF Trending Skins");


        } else if (dressIndex == 2) {
            dress2 = getString(R.string.prodress2);
            contentHtml = Html.fromHtml(dress2);
            contentView.setText(contentHtml);
            titleView.setText("FF Trending Skins");
        } else if (dressIndex == 3) {
            dress3 = getString(R.string.prodress3);
            contentHtml = Html.fromHtml(dress3);
            contentView.setText(contentHtml);
            titleView.setText("FF Trending Skins");
        } else if (dressIndex == 4) {
            dress4 = getString(R.string.prodress4);
            contentHtml = Html.fromHtml(dress4);
            contentView.setText(contentHtml);
            titleView.setText("FF Trending Skins");
        } else if (dressIndex == 5) {
            dress5 = getString(R.string.prodress5);
            contentHtml = Html.fromHtml(dress5);
            contentView.setText(contentHtml);
            titleView.setText("FF Trending Skins");
        } else if (dressIndex == 6) {
            dress6 = getString(R.string.prodress6);
            contentHtml = Html.fromHtml(dress6);
            contentView.setText(contentHtml);
            titleView.setText("FF Trending Skins");

        }


        // Shuts down any earlier engine before replacing it. Speaking happens in onInit, after
        // initialization completes, and QUEUE_FLUSH drops queued speech.
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(Act_TrendingDetail.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        tts.setLanguage(Locale.US);
                        tts.speak(contentView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                });

                tts.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);

                // Mute becomes visible once speech is requested.
                muteButton.setVisibility(View.VISIBLE);
            }
        });

        // Hides mute and stops speech but keeps the engine. Unlike the tips screen, the speak
        // button's visibility is left unchanged.
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                muteButton.setVisibility(View.GONE);
                tts.stop();
            }
        });
    }

    /**
     * Delegates only; the engine is released in onStop instead.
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
     * Stops and releases speech whenever the screen is no longer visible. The released engine
     * stays in the field until the next speak click replaces it.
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

/*
 * Turns a number typed into editText into a diamond or cost estimate and shows it in a dialog that
 * cannot be cancelled. The formula is picked by the integer "Number" extra, stored in mode.
 * onCreate sets the title from mode and wires the count button. Each tap validates the input and
 * builds a fresh Dialog into the shared dialog and btn_ok fields; the OK button then dismisses it
 * and requests an interstitial ad. onResume reloads the banner and placeholder ads, and back
 * returns to Act_DiamondCount.
 */
package com.velmevik.injectiontool.Ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velmevik.injectiontool.R;

import ads.AdHelper;

public class Act_DiamondCountDetail extends AppCompatActivity {
    TextView titleView;
    ImageView img_back;
    LinearLayout lnDynamic;
    /**
     * Set once from the "Number" extra, with a default of 0. Mode 1 is the basic cost formula, 2
     * the rank formula and 3 the advanced-member formula; any other value gets a title but no
     * calculation on tap.
     */
    int mode;
    Button btn_ok;
    /**
     * Holds only the most recently built dialog. Each valid tap replaces it, and an OK listener
     * dismisses whatever this field holds when it fires.
     */
    Dialog dialog;
    ImageView count;
    EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diamond_count_detail);
        lnDynamic = findViewById(R.id.last);
        lnDynamic.setOrientation(LinearLayout.VERTICAL);
        count = findViewById(R.id.btn_count);
        editText = findViewById(R.id.img_editText);
        mode = getIntent().getIntExtra("Number", 0);
        titleView = findViewById(R.id.txtTitle);
        // Mode 2 and the default 0 both fall through to the same "Normal" title; only mode 3 reads
        // its title from a string resource.
        if (mode == 3) {
            titleView.setText(R.string.c1);
        } else if (mode == 1) {
            titleView.setText("Basic Diamond Calculator");
        } else {
            titleView.setText("Normal Diamond Calculator");
        }
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Act_DiamondCountDetail.this.onBackPressed();
            }
        });
        count.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // These are three separate ifs, not else-ifs. Since mode is fixed after onCreate,
                // at most one of them runs per tap.
                if (Act_DiamondCountDetail.this.mode == 3) {
                    // Empty input is rejected first, so Long.parseLong below never receives an
                    // empty string.
                    if (Act_DiamondCountDetail.this.editText.getText().toString().isEmpty()) {
                        Toast.makeText(Act_DiamondCountDetail.this, "Please Enter Value", Toast.LENGTH_SHORT).show();
                    } else if (Act_DiamondCountDetail.this.editText.length() < 11) {
                        Act_DiamondCountDetail.this.dialog = new Dialog(Act_DiamondCountDetail.this);

                        Act_DiamondCountDetail.this.dialog.setContentView(R.layout.dialog_calculator);
                        // Because the dialog cannot be cancelled, it closes only through rl_ok,
                        // which is also the path that requests the interstitial.
                        Act_DiamondCountDetail.this.dialog.setCancelable(false);
                        // The long is widened to double so the products keep fractions. For
                        // example, input 5 gives 5 * 60.0 = 300.0, appended as "300.0".
                        double value = Long.parseLong(Act_DiamondCountDetail.this.editText.getText().toString());
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("If you are an advanced member you will get: ");
                        stringBuilder.append(String.valueOf(value * 60.0d));
                        stringBuilder.append("ML Diamonds");
                        ((TextView) Act_DiamondCountDetail.this.dialog.findViewById(R.id.txt_msg)).setText(stringBuilder);
                        Act_DiamondCountDetail.this.btn_ok = Act_DiamondCountDetail.this.dialog.findViewById(R.id.rl_ok);
                        Act_DiamondCountDetail.this.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override

                            public void onClick(View view) {
                                Act_DiamondCountDetail.this.dialog.dismiss();
                                showInterstitialAd();
                            }
                        });
                        Act_DiamondCountDetail.this.dialog.show();
                    } else {
                        Toast.makeText(Act_DiamondCountDetail.this, "Please Enter small value", Toast.LENGTH_SHORT).show();
                    }
                }
                if (Act_DiamondCountDetail.this.mode == 1) {
                    if (Act_DiamondCountDetail.this.editText.getText().toString().isEmpty()) {
                        Toast.makeText(Act_DiamondCountDetail.this, "Please Enter Value", Toast.LENGTH_SHORT).show();
                    } else if (Act_DiamondCountDetail.this.editText.length() < 11) {
                        Act_DiamondCountDetail.this.dialog = new Dialog(Act_DiamondCountDetail.this);
                        Act_DiamondCountDetail.this.dialog.setContentView(R.layout.dialog_calculator);
                        Act_DiamondCountDetail.this.dialog.setCancelable(false);
                        // For example, input 80 gives 80 * 0.0125 = 1.0, shown as the dollar cost.
                        double value = Long.parseLong(Act_DiamondCountDetail.this.editText.getText().toString());
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(" Daily Basic Diamonds ");
                        ((TextView) Act_DiamondCountDetail.this.dialog.findViewById(R.id.txt)).setText(stringBuilder);
                        stringBuilder.append(" Buying This Much Diamonds will cost: ");
                        stringBuilder.append(String.valueOf(value * 0.0125d));
                        stringBuilder.append(" Dollars ");
                        ((TextView) Act_DiamondCountDetail.this.dialog.findViewById(R.id.txt_msg)).setText(stringBuilder);
                        Act_DiamondCountDetail.this.btn_ok = Act_DiamondCountDetail.this.dialog.findViewById(R.id.rl_ok);
                        Act_DiamondCountDetail.this.btn_ok.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Act_DiamondCountDetail.this.dialog.dismiss();
                                showInterstitialAd();
                            }
                        });
                        Act_DiamondCountDetail.this.dialog.show();
                    } else {
                        Toast.makeText(Act_DiamondCountDetail.this, "Please Enter small value", Toast.LENGTH_SHORT).show();
                    }
                }
                if (Act_DiamondCountDetail.this.mode == 2) {
                    if (Act_DiamondCountDetail.this.editText.getText().toString().isEmpty()) {
                        Toast.makeText(Act_DiamondCountDetail.this, "Please Enter Value", Toast.LENGTH_SHORT).show();
                    } else if (Act_DiamondCountDetail.this.editText.length() < 11) {
                        Act_DiamondCountDetail.this.dialog = new Dialog(Act_DiamondCountDetail.this);
                        Act_DiamondCountDetail.this.dialog.setContentView(R.layout.dialog_calculator);
                        Act_DiamondCountDetail.this.dialog.setCancelable(false);
                        // For example, input 4 gives 4 * 35.0 = 140.0 diamonds.
                        double value = Long.parseLong(Act_DiamondCountDetail.this.editText.getText().toString());
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(" Daily Advanced ML Diamonds ");
                        ((TextView) Act_DiamondCountDetail.this.dialog.findViewById(R.id.txt)).setText(stringBuilder);
                        stringBuilder.append(" If you play in ML Rank you will get: ");
                        stringBuilder.append(String.valueOf(value * 35.0d));
                        stringBuilder.append(" ML Diamonds ");
                        ((TextView) Act_DiamondCountDetail.this.dialog.findViewById(R.id.txt_msg)).setText(stringBuilder);
                        Act_DiamondCountDetail.this.btn_ok = Act_DiamondCountDetail.this.dialog.findViewById(R.id.rl_ok);
                        Act_DiamondCountDetail.this.btn_ok.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Act_DiamondCountDetail.this.dialog.dismiss();
                                showInterstitialAd();
                            }
                        });
                        Act_DiamondCountDetail.this.dialog.show();
                    } else {
                        Toast.makeText(Act_DiamondCountDetail.this, "Please Enter small value", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Called from onResume on every return to the screen; it adds the banner to lnDynamic and
     * fills fl_adplaceholder.
     */
    private void loadAds() {
        AdHelper.showBanner(this, lnDynamic);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        AdHelper.showPlaceholder(this, frameLayout);
    }

    /**
     * Reached only from a dialog's OK button, after that dialog has been dismissed.
     */
    private void showInterstitialAd() {
        AdHelper.showInterstitial(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAds();
    }

    public void onBackPressed() {
        Intent intent = new Intent(this, Act_DiamondCount.class);
        // Back opens Act_DiamondCount with NEW_TASK and CLEAR_TOP and finishes this
        // screen, rather than returning to the previous activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

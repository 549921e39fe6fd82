/*
 * Runs a spinning-wheel game that spends a stored spin count and adds diamond amounts to a stored
 * coin total. A tap on the spin button first passes through the shared tap counter, then spin()
 * spends one spin and starts a rotation. When the rotation ends, SpinAnimationListener has
 * awardAllPrizes map the final angle to a wheel label through getWheelSlot and check it against
 * four prize lists. Coins and spins live in the "mycoins" preferences, read through prefs and
 * written through prefsEditor. Passing 30000 coins, pressing back, or destroying the activity
 * resets coins to 0 and spins to 100.
 */
package com.velmevik.injectiontool.Ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.safedk.android.utils.Logger;
import com.velmevik.injectiontool.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import helpers.AdHelper;
import helpers.SpinCounter;

public class Act_DiamondSpinner extends AppCompatActivity {
    TextView coinsText;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    TextView resultText;
    ImageView spinButton;
    TextView spinsText;
    ImageView wheelImage;
    LinearLayout rootLayout;
    /**
     * currentAngle holds the rotation target of the last spin (720 to 1079 once spun);
     * previousAngle is that target mod 360, where the next animation starts so the wheel continues
     * from where it stopped.
     */
    private int currentAngle = 0;
    private int previousAngle = 0;

    /**
     * Thirty-seven labels in wheel order; index i covers one 360/37-degree sector, as matched by
     * getWheelSlot.
     */
    private static final String[] wheelSlots = {

            "32", "15", "19", "4", "21", "2", "25", "17",
            "34", "6", "27", "13", "36", "11", "30", "8",
            "23", "10", "5", "24", "16", "33", "1", "20",
            "14", "31", "9", "22", "18", "29", "7", "28",
            "12", "35", "3", "26", "0"
    };

    /**
     * Labels that pay each amount; awardPrize compares the landed label against these as strings,
     * and a label found in none of the four lists pays nothing.
     */
    ArrayList<String> slots750;
    ArrayList<String> slots250;
    ArrayList<String> slots800;
    ArrayList<String> slots450;
    RoundCornerProgressBar progressBar;
    ImageView backButton;

    private static final Random random = new Random();


    /**
     * Called from onResume, so banner and native ads load again each time the screen returns to
     * the foreground.
     */
    private void loadAds() {

        AdHelper.loadBannerAd(this, rootLayout);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        AdHelper.loadNativeAd(this, frameLayout);

    }

    // Slot i spans from (2i + 1) to (2i + 3) half-slot widths; an angle in no slot's span gives null
    private String getWheelSlot(int angle) {
        // Example: angle 100 lies between 19 × 4.864865 = 92.4 and 21 × 4.864865 = 102.2, so i = 9
        // and the label is "6"; angles 1 to 4 fall below the first span.
        String landedSlot = null;
        // The spans do not overlap, so at most one index matches, though the loop still checks all
        // 37.
        for (int i = 0; i < wheelSlots.length; i++) {
            if (angle >= (2 * i + 1) * 4.864865F && angle < (2 * i + 3) * 4.864865F) {
                landedSlot = wheelSlots[i];
            }
        }

        return landedSlot;
    }

    /**
     * Attached by spin() to each rotation; it locks the button while the wheel turns and settles
     * the prize once the rotation finishes.
     */
    public class SpinAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            spinButton.setEnabled(false);
            resultText.setText("");
            spinButton.setImageDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.drawable.spin_img, getApplicationContext().getTheme()) : getResources().getDrawable(R.drawable.spin_img));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // The button stays disabled once spins reach 0 and is re-enabled otherwise, ready for
            // the next tap.
            if (prefs.getInt("spins", 0) == 0) {
                spinButton.setEnabled(false);
                // Below API 21 this path ends in a NullPointerException
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    getResources().getDrawable(R.drawable.spin_img);
                    throw new NullPointerException();
                }
            } else {
                spinButton.setEnabled(true);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    getResources().getDrawable(R.drawable.spin_img);
                    throw new NullPointerException();
                }
            }
            spinButton.setImageResource(R.drawable.spin_img);

            // The prize is settled only here, after the animation, so the result shown matches
            // where the wheel stopped.
            awardAllPrizes();

            progressBar.setProgress(prefs.getInt("coins", 0));
        }
    }

    private void showInterstitial() {

        AdHelper.showInterstitialAd(this);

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
     * Checks the landed label against one prize list and, on a match, adds value to the stored
     * coins, shows the new total and prints the prize text. Only 250, 450, 750 and 800 add coins;
     * any other value just shows "try again".
     */
    public void awardPrize(ArrayList<String> slots, int value) {

        for (int i = 0; i < slots.size(); i++) {
            // A null label makes equals throw a NullPointerException, which the catch swallows, so
            // that entry simply awards nothing.
            try {
                // 360 - currentAngle % 360 reverses the rotation into an angle from 1 to 360.
                // Example: currentAngle 980 gives 260, so angle 100, label "6", which is in
                // slots450.
                if (getWheelSlot(360 - currentAngle % 360).equals(slots.get(i))) {
                    Log.e("SpinCount", "" + getWheelSlot(360 - currentAngle % 360).equals(slots.get(i)));
                    String prize;
                    if (value == 250) {
                        prefsEditor.putInt("coins", prefs.getInt("coins", 0) + 250);
                        // apply updates the in-memory preferences at once, so the getInt on the
                        // next line already sees the new total.
                        prefsEditor.apply();
                        coinsText.setText(String.valueOf(prefs.getInt("coins", 0)));
                        prize = "+250 Diamonds";
                    } else if (value == 450) {
                        prefsEditor.putInt("coins", prefs.getInt("coins", 0) + 450);
                        prefsEditor.apply();
                        coinsText.setText(String.valueOf(prefs.getInt("coins", 0)));
                        prize = "+450 Diamonds";
                    } else if (value == 750) {
                        prefsEditor.putInt("coins", prefs.getInt("coins", 0) + 750);
                        prefsEditor.apply();
                        coinsText.setText(String.valueOf(prefs.getInt("coins", 0)));
                        prize = "+750 Diamonds";
                    } else if (value == 800) {
                        prefsEditor.putInt("coins", prefs.getInt("coins", 0) + 800);
                        prefsEditor.apply();
                        coinsText.setText(String.valueOf(prefs.getInt("coins", 0)));
                        prize = "+800 Diamonds";
                    } else {
                        prize = "try again";
                    }
                    resultText.setText(prize);
                }
            } catch (RuntimeException runtimeException) {
            }

        }

        progressBar.setProgress(prefs.getInt("coins", 0));

        // Going past the bar's 30000 maximum ends the round: counters reset and the congratulation
        // screen opens. Because coins drop to 0 here, the later awardPrize calls in the same
        // awardAllPrizes pass do not trigger this again.
        if (prefs.getInt("coins", 0) > 30000) {

            prefsEditor.putInt("coins", 0);
            prefsEditor.putInt("spins", 100);
            prefsEditor.apply();

            Intent nextIntent = new Intent(this, Act_Congratulation.class);
            // CLEAR_TOP brings forward an Act_Congratulation already in the task and clears
            // activities above it.
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityLogged(Act_DiamondSpinner.this, nextIntent);
            showInterstitial();
            finish();
        }

    }

    /**
     * Runs the four prize lists against the same landed angle; the lists share no labels, so at
     * most one call pays out per spin.
     */
    public void awardAllPrizes() {

        Log.e("SpinArr", slots750.size() + "");
        Log.e("SpinArr", slots250.size() + "");
        Log.e("SpinArr", slots800.size() + "");
        Log.e("SpinArr", slots450.size() + "");

        awardPrize(slots750, 750);
        awardPrize(slots250, 250);
        awardPrize(slots450, 450);
        awardPrize(slots800, 800);

    }

    /**
     * Leaving by back discards progress, setting coins to 0 and spins to 100 before returning to
     * Act_GuideHome.
     */
    @Override
    public void onBackPressed() {

        prefsEditor.putInt("coins", 0);
        prefsEditor.putInt("spins", 100);
        prefsEditor.apply();

        Intent nextIntent = new Intent(this, Act_GuideHome.class);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(Act_DiamondSpinner.this, nextIntent);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diamond_spinner);

        rootLayout = findViewById(R.id.last);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        progressBar = findViewById(R.id.RoundCornerProgressBar);
        // The bar is measured in coins, so it fills at the same 30000 that awardPrize checks
        // against.
        progressBar.setMax(30000);

        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Entries must match wheelSlots labels exactly, since awardPrize compares strings.
        slots750 = new ArrayList<>();
        slots750.addAll(Arrays.asList("32", "15", "19", "4", "21"));

        slots250 = new ArrayList<>();
        slots250.addAll(Arrays.asList("22", "18", "29", "7", "28", "12"));

        slots800 = new ArrayList<>();
        slots800.addAll(Arrays.asList("33", "16", "24", "10", "5"));

        slots450 = new ArrayList<>();
        slots450.addAll(Arrays.asList("63", "13", "27", "6", "36", "11"));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        spinsText = findViewById(R.id.txt_spins);
        resultText = findViewById(R.id.youwin);
        spinButton = findViewById(R.id.Spinlay);


        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every fourth tap shows an interstitial instead of spinning
                if (SpinCounter.count == 3) {
                    SpinCounter.count = 0;
                    Act_DiamondSpinner.this.showInterstitial();
                    return;
                }
                // SpinCounter.count is read through the class, so the tap count is static and
                // carries across instances of this activity.
                SpinCounter.count++;
                Act_DiamondSpinner.this.spin(view);
            }
        });

        coinsText = findViewById(R.id.txt_result);

        wheelImage = findViewById(R.id.wheelbtn);


        spinsText = findViewById(R.id.txt_spins);


        // All coin and spin state goes through prefs and this one editor, and both must exist
        // before any listener fires.
        prefs = getSharedPreferences("mycoins", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        progressBar.setProgress(prefs.getInt("coins", 0));

        coinsText.setText(String.valueOf(prefs.getInt("coins", 0)));
        spinsText.setText(String.valueOf(prefs.getInt("spins", 0)));

        // A zero coin total is treated as a fresh round, and spins are refilled to 100.
        if (prefs.getInt("coins", 0) == 0) {
            prefsEditor.putInt("spins", 100);
            prefsEditor.apply();
            spinsText.setText(String.valueOf(prefs.getInt("spins", 0)));
        } else {
            prefs.getInt("spins", 0);
        }
        // With no spins left, the button starts disabled.
        if (prefs.getInt("spins", 0) == 0) {
            spinButton.setEnabled(false);
            spinButton.setImageDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.drawable.spin_img, getApplicationContext().getTheme()) : getResources().getDrawable(R.drawable.spin_img));
        }

        progressBar.setProgress(prefs.getInt("coins", 0));
    }

    /**
     * Destroying the activity also resets coins and spins, so nothing carries over to the next
     * visit.
     */
    @Override
    public void onDestroy() {

        prefsEditor.putInt("coins", 0);
        prefsEditor.putInt("spins", 100);
        prefsEditor.apply();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAds();

    }

    public void spin(View v) {
        // This is checked before the decrement: with 1 spin left the spin still runs, the button
        // is disabled, and 0 spins remain.
        if (prefs.getInt("spins", 0) <= 1) {
            spinButton.setEnabled(false);
            spinButton.setImageDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.drawable.spin_img, getApplicationContext().getTheme()) : getResources().getDrawable(R.drawable.spin_img));
        }

        prefsEditor.putInt("spins", prefs.getInt("spins", 0) - 1);
        prefsEditor.apply();
        spinsText.setText(String.valueOf(prefs.getInt("spins", 0)));
        // The rotation goes from previousAngle (0 to 359) to a target of 720 to 1079, so the wheel
        // always turns more than one full revolution.
        previousAngle = currentAngle % 360;
        currentAngle = random.nextInt(360);
        currentAngle += 720;

        Animation rotateAnimation = new RotateAnimation(previousAngle, currentAngle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        // setFillAfter keeps the wheel drawn at its end angle, which is where previousAngle starts
        // the next spin.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        // Each spin gets a new listener, and its onAnimationEnd is what awards the prize.
        rotateAnimation.setAnimationListener(new SpinAnimationListener());
        wheelImage.startAnimation(rotateAnimation);
    }
}

/*
 * Acts as a menu that opens one of seven sections and returns to Act_Start on back. Each go method
 * builds an intent into the shared nextIntent field, starts the target, shows an interstitial and
 * finishes this activity, so the menu is not left on the stack behind the section.
 */
package com.velmevik.injectiontool.Ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;
import com.velmevik.injectiontool.R;

import helpers.AdHelper;

public class Act_GuideHome extends AppCompatActivity {

    LinearLayout rootLayout;
    /**
     * Reused by every go method; it holds only the most recent target.
     */
    Intent nextIntent;

    /**
     * Runs on each resume, so the banner and native banner reload whenever the menu returns to
     * view.
     */
    private void loadAds() {

        AdHelper.loadBannerAd(this, rootLayout);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        AdHelper.loadNativeBannerAd(this, frameLayout);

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
     * A layout click entry that delegates to onBackPressed, so both routes reach Act_Start the
     * same way.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    public void goCharacter(View view) {

        nextIntent = new Intent(this, Act_Characters.class);
        startActivityLogged(Act_GuideHome.this, nextIntent);
        // The interstitial is requested after startActivity, while this activity is still alive,
        // and before finish.
        showInterstitial();
        finish();

    }

    public void goDiamonds(View view) {

        nextIntent = new Intent(this, Act_Diamond.class);
        startActivityLogged(Act_GuideHome.this, nextIntent);
        showInterstitial();
        finish();
    }

    public void goDiamondsCount(View view) {

        nextIntent = new Intent(this, Act_DiamondCount.class);
        startActivityLogged(Act_GuideHome.this, nextIntent);
        showInterstitial();
        finish();
    }

    public void goDiamondsSpin(View view) {

        nextIntent = new Intent(this, Act_DiamondSpinner.class);
        startActivityLogged(Act_GuideHome.this, nextIntent);
        showInterstitial();
        finish();
    }

    public void goTips(View view) {

        nextIntent = new Intent(this, Act_Tips.class);
        startActivityLogged(Act_GuideHome.this, nextIntent);
        showInterstitial();
        finish();
    }

    public void goVehicles(View view) {

        nextIntent = new Intent(this, Act_Vehicle.class);
        startActivityLogged(Act_GuideHome.this, nextIntent);
        showInterstitial();
        finish();
    }

    public void goWeapons(View view) {

        nextIntent = new Intent(this, Act_Weapons.class);
        startActivityLogged(Act_GuideHome.this, nextIntent);
        showInterstitial();
        finish();
    }

    /**
     * Uses a local intent with NEW_TASK and CLEAR_TOP rather than the field, and shows no
     * interstitial on the way out.
     */
    @Override
    public void onBackPressed() {

        Intent nextIntent = new Intent(this, Act_Start.class);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(Act_GuideHome.this, nextIntent);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidehome);

        rootLayout = findViewById(R.id.last);
        rootLayout.setOrientation(LinearLayout.VERTICAL);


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
}

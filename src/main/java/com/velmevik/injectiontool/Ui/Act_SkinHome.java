package com.velmevik.injectiontool.Ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;
import com.velmevik.injectiontool.R;

import ads.AdHelper;

/**
 * Menu screen whose buttons each open one section and then close this screen.
 */
public class Act_SkinHome extends AppCompatActivity {

    LinearLayout rootLayout;
    Intent nextIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skinhome);
        rootLayout = findViewById(R.id.last);
        // The orientation is set in code because loadAds places the banner into this same layout.
        rootLayout.setOrientation(LinearLayout.VERTICAL);
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * The order is: start the target, request an interstitial, then finish. Because this screen
     * leaves the stack, each target has to navigate back explicitly, as Act_HowtoUseDetail does.
     */
    public void goSkin1(View view) {
        nextIntent = new Intent(Act_SkinHome.this, Act_ProDress.class);
        startActivityLogged(this, nextIntent);
        showInterstitialAd();
        finish();
    }

    public void goSkin2(View view) {
        nextIntent = new Intent(Act_SkinHome.this, Act_Emote.class);
        startActivityLogged(this, nextIntent);
        showInterstitialAd();
        finish();
    }

    public void goSkin3(View view) {
        nextIntent = new Intent(Act_SkinHome.this, Act_Guns.class);
        startActivityLogged(this, nextIntent);
        showInterstitialAd();
        finish();
    }

    public void goSkin4(View view) {
        nextIntent = new Intent(Act_SkinHome.this, Act_Trending.class);
        startActivityLogged(this, nextIntent);
        showInterstitialAd();
        finish();
    }

    public void goSkin5(View view) {
        nextIntent = new Intent(Act_SkinHome.this, Act_ReferFriend.class);
        startActivityLogged(this, nextIntent);
        showInterstitialAd();
        finish();
    }

    public void goSkin6(View view) {
        nextIntent = new Intent(Act_SkinHome.this, Act_HowtoUseDetail.class);
        startActivityLogged(this, nextIntent);
        showInterstitialAd();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always opens Act_Start, with CLEAR_TOP removing anything above an existing instance
        // of it.
        Intent intent = new Intent(Act_SkinHome.this, Act_Start.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityLogged(this, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the banner and the native ad are requested again on every resume.
        loadAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void loadAds() {
        AdHelper.showBannerAd(this, this.rootLayout);
        AdHelper.showHomeNativeAd(this, findViewById(R.id.fl_adplaceholder));
    }

    private void showInterstitialAd() {
        AdHelper.showInterstitialAd(this);
    }
}

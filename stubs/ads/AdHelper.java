// Stand-in for the ad network, which is not rebuilt: a banner or native ad is one plain "Ad"
// placeholder view put into the given layout, and an interstitial shows nothing.
package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdHelper {

    public static void showBannerAd(Context context, LinearLayout container) {
        showAdView(context, container);
    }

    public static void showBanner(Context context, LinearLayout container) {
        showAdView(context, container);
    }

    public static void loadContainerAd(Context context, LinearLayout container) {
        showAdView(context, container);
    }

    public static void showHomeNativeAd(Context context, FrameLayout container) {
        showAdView(context, container);
    }

    public static void showDetailNativeAd(Context context, FrameLayout container) {
        showAdView(context, container);
    }

    public static void showPlaceholder(Context context, FrameLayout container) {
        showAdView(context, container);
    }

    public static void loadPlaceholderAd(Context context, FrameLayout container) {
        showAdView(context, container);
    }

    public static void showInterstitialAd(Context context) {
    }

    public static void showInterstitial(Context context) {
    }

    private static void showAdView(Context context, ViewGroup container) {
        TextView adView = new TextView(context);
        adView.setText("Ad");
        container.addView(adView);
    }
}

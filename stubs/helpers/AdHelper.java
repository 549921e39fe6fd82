// Stand-in for the ad network's second helper, which is not rebuilt: it shares the ads.AdHelper stand-in.
package helpers;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class AdHelper extends ads.AdHelper {

    public static void loadBannerAd(Context context, LinearLayout container) {
        showBannerAd(context, container);
    }

    public static void loadNativeBannerAd(Context context, FrameLayout container) {
        showHomeNativeAd(context, container);
    }

    public static void loadNativeAd(Context context, FrameLayout container) {
        showDetailNativeAd(context, container);
    }
}

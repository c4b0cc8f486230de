package ad;

import android.app.Activity;
import android.view.View;

import ad.listener.SplashAdListener;

/**
 * Stand-in for the ad service (not rebuilt here): it shows no ads. A splash request reports at
 * once that no ad came, so the start goes on.
 */
public class AdControl {
    public void showSplashAd(Activity activity, View container, View skipView, SplashAdListener listener) {
        listener.onAdFailed("no ad");
    }

    public void showAd(View container, Activity activity) {
    }

    public void showBannerAd(View container, Activity activity) {
    }

    public void bindBanner(View container, Activity activity) {
    }

    public void showBanner(View container, Activity activity) {
    }

    public void addBannerAd(View container, Activity activity) {
    }

    public void show(View container, Activity activity) {
    }

    public void release() {
    }
}

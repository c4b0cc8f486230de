package ad.listener;

/**
 * Stand-in for the ad service's splash listener (ad service, not rebuilt here).
 */
public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String message);

    void onAdTick(long millisLeft);

    void onAdShow();

    void onAdClick();
}

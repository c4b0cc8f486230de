package ad;

/**
 * Stand-in for the ad service's settings (ad service, not rebuilt here).
 */
public class AdConfig {
    /** Whether the user has already rated the app. */
    public static boolean hasGivenRating;
}

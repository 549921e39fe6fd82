package helpers;

/**
 * Counts the spinner's taps, so that every fourth one asks for an interstitial instead.
 */
public class SpinCounter {
    public static int count = 0;
}

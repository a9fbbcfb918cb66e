package app.ads2;

/**
 * Base of the ad option classes.
 */
public abstract class AdBase {
}

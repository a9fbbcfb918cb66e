// Stand-in for the Google ad SDK's mediation adapter base (the ad SDK is not served).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}

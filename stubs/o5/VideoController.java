// Stand-in for the Google ad SDK's VideoController (the ad SDK is not served).
package o5;

public final class VideoController {
}

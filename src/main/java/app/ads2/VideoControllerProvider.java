/*
 * Supplies a VideoController through one getter that implementers provide.
 */
package app.ads2;

import o5.VideoController;

public interface VideoControllerProvider {
    VideoController getVideoController();
}

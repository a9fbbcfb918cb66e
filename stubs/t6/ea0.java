// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the ad executors.
package t6;

import java.util.concurrent.Executor;

public final class ea0 {
    // Runs each task at once on the calling thread.
    public static final Executor e = Runnable::run;
}

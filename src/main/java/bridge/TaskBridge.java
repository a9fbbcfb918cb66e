/*
 * Each Request creates its own CompletableFuture when it is built; whoever holds the request
 * either completes it or waits on it.
 */
package bridge;

import java.util.concurrent.CompletableFuture;

public final class TaskBridge {
    /**
     * A pending request; its result completes when the task it waits on finishes.
     */
    public static final class Request {
        public final CompletableFuture<Object> result = new CompletableFuture<>();
    }
}

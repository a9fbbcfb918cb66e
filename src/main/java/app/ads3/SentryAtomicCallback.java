package app.ads3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import bridge.TaskBridge;
import deferred.Deferred;
import deferred.ValueProvider;
import holders.SecondaryComponentHolder;
import registry.Registry;
import secondary.SecondaryComponent;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

import java.util.concurrent.atomic.AtomicReference;

// Shared callback; the type of the target decides which of the callbacks is in use.
public final class SentryAtomicCallback implements Registry.Callback, Deferred.ResultCallback, OnCompleteListener, ScopeCallback {
    public final Object target;

    public SentryAtomicCallback(Object target) {
        this.target = target;
    }

    /**
     * Only valid with a SecondaryComponentHolder target. Any other target type throws
     * ClassCastException.
     */
    @Override
    public final void onResult(ValueProvider provider) {
        ((SecondaryComponentHolder) this.target).reference.set((SecondaryComponent) provider.get());
    }

    @Override
    public final void onComplete(Task task) {
        TaskBridge.Request request = (TaskBridge.Request) this.target;
        // Completes the request's result with null. The finished task's own outcome is not looked
        // at.
        request.result.complete(null);
    }

    @Override
    public final void run(IScope scope) {
        // Only valid when the target is an AtomicReference; it receives the scope's replay id.
        ((AtomicReference) this.target).set(scope.getReplayId());
    }
}

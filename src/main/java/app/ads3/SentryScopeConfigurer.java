/*
 * Serves three callback roles with one target: storing a deferred primary component in a holder,
 * running an event store cleanup inside a guard, and tagging a Sentry scope with the app's package
 * name.
 */
package app.ads3;

import android.content.Context;

import com.quadelio.mywallpaper.MainActivity;

import deferred.Deferred;
import deferred.ValueProvider;
import guard.Guard;
import holders.PrimaryComponentHolder;
import primary.PrimaryComponent;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

// Shared callback; the type of the target decides which of the callbacks is in use.
public final class SentryScopeConfigurer implements ScopeCallback, Guard.CriticalSection, Deferred.ResultCallback {
    public final Object target;

    @Override
    public final void onResult(ValueProvider provider) {
        ((PrimaryComponentHolder) this.target).reference.set((PrimaryComponent) provider.get());
    }

    /**
     * Returns whatever cleanUp returns as the critical section's result.
     */
    @Override
    public final Object getResult() {
        return ((EventStore) this.target).cleanUp();
    }

    public SentryScopeConfigurer(Object target) {
        this.target = target;
    }

    /**
     * The target must be a MainActivity here, or the cast fails; the tag key is package.
     */
    @Override
    public final void run(IScope scope) {
        Context context = (MainActivity) this.target;
        scope.setTag("package", context.getPackageName());
    }
}

/*
 * Serves two roles, chosen by the target's type. As a critical section it loads the active
 * transport contexts from a WorkInitializer's store, schedules each one with the value 1, and
 * returns null. As a completion listener it cancels a ScheduledFuture.
 */
package app.tasks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import guard.Guard;
import scheduling.WorkInitializer;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

// Shared callback; the type of the target decides which of the callbacks is in use.
public final class ScheduledTaskCanceller implements Guard.CriticalSection, OnCompleteListener {
    public final Object target;

    public ScheduledTaskCanceller(Object target) {
        this.target = target;
    }

    @Override
    public final Object getResult() {
        WorkInitializer initializer = (WorkInitializer) this.target;
        // The contexts are loaded once and passed to the scheduler in list order; an empty list
        // schedules nothing.
        for (TransportContext transportContext : (List<TransportContext>) initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(transportContext, 1);
        }
        return null;
    }

    /**
     * cancel(false) lets a run already in progress finish; the task's outcome is not read, so any
     * completion cancels the future.
     */
    @Override
    public final void onComplete(Task cancellationSignal) {
        ((ScheduledFuture) this.target).cancel(false);
    }
}

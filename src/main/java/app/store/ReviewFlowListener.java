/*
 * Completion listener for a review-info request. A successful task's result is passed to the
 * manager to launch the flow on the host activity.
 */
package app.store;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Launches the review flow on the host when the request gave a ReviewInfo; a failed request ends
 * the flow without showing anything.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity host;

    public ReviewFlowListener(ReviewManager reviewManager, Activity activity) {
        this.manager = reviewManager;
        this.host = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, because on a failed task it would throw.
            // The Task returned by launchReviewFlow is not observed.
            this.manager.launchReviewFlow(this.host, task.getResult());
        }
    }
}

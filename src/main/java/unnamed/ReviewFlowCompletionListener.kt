/*
 * Handles the result of a ReviewInfo request: on success it launches the review flow on the given
 * activity and attaches a TaskCompletionAdapter holding the emitter to that flow; on failure it
 * passes the task's exception to the emitter.
 */
package unnamed

import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.evrofen.android.app.core.AbstractActivity
import io.reactivex.SingleEmitter

class ReviewFlowCompletionListener(
    private val reviewFlow: InAppReviewRequester,
    private val activity: AbstractActivity,
    private val emitter: SingleEmitter<Boolean>
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(taskResult: Task<ReviewInfo>) {
        if (taskResult.isSuccessful()) {
            val reviewInfo = taskResult.getResult() as ReviewInfo
            // The emitter is not signalled here; it is left to the adapter once the launched
            // flow's task completes.
            reviewFlow.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(TaskCompletionAdapter(emitter))
        } else {
            // A failed task with no exception reports nothing.
            taskResult.getException()?.let { emitter.onError(it) }
        }
    }
}

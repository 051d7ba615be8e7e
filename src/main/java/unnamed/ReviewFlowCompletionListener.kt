package unnamed

import com.google.android.play.core.review.ReviewInfo
import com.evrofen.android.app.core.AbstractActivity

class ReviewFlowCompletionListener(
    private val reviewFlow: InAppReviewRequester,
    private val activity: AbstractActivity,
    private val emitter: ResultSubject
) : TaskCompleteListener {

    override fun onComplete(taskResult: ReviewTaskResult) {
        if (taskResult.isSuccessful()) {
            val reviewInfo = taskResult.getResult() as ReviewInfo
            // The review flow launches only after the review info task succeeds. Its completion is
            // passed on to the emitter.
            reviewFlow.reviewManager.launchReviewFlow(activity, reviewInfo).addCompleteListener(TaskCompletionAdapter(emitter))
        } else {
            // A failed task with no exception reports nothing. The cast throws if the emitter is
            // not a TaskEmitterCallback.
            taskResult.getException()?.let { (emitter as LoginCallbackOwner.TaskEmitterCallback).onError(it) }
        }
    }
}

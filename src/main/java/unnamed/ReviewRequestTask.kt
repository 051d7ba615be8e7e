/*
 * Adapts the review manager's callback task to an Rx Single: each subscription starts a new
 * requestReviewFlow and hands the emitter to the completion listener, because subscribe itself
 * emits nothing.
 */
package unnamed

import com.evrofen.android.app.core.AbstractActivity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Requests the review flow; once the store has answered, the listener launches it on the activity.
 */
class ReviewRequestTask(
    private val requester: InAppReviewRequester,
    private val activity: AbstractActivity
) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        requester.reviewManager.requestReviewFlow()
            .addOnCompleteListener(ReviewFlowCompletionListener(requester, activity, emitter))
    }
}

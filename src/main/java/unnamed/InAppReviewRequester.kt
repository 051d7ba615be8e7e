/*
 * Requests an in-app review through a Single that runs ReviewRequestTask with this requester,
 * holding the review manager and preferences, and the given activity; each subscription starts it
 * again.
 */
package unnamed

import com.evrofen.android.app.core.AbstractActivity
import com.google.android.play.core.review.ReviewManager
import io.reactivex.Single

/** In-App Review requester. */
class InAppReviewRequester(
    @JvmField val reviewManager: ReviewManager,
    @JvmField val preferences: UserPreferences
) : ReviewRequester {

    override fun requestReview(activity: AbstractActivity): Single<Boolean> {
        return Single.create(ReviewRequestTask(this, activity))
    }
}

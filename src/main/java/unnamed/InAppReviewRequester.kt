package unnamed

import com.evrofen.android.app.core.AbstractActivity

/** In-App Review requester. */
class InAppReviewRequester(
    @JvmField val reviewManager: ReviewManager,
    @JvmField val preferences: UserPreferences
) : ReviewRequester {

    override fun requestReview(activity: AbstractActivity): LoginCallbackOwner {
        // Each call builds a new task bound to this requester and the given activity.
        return CompletableFactory.create(ReviewRequestTask(this, activity))
    }
}

/*
 * The activity is passed on every call, so one requester can serve any screen that extends
 * AbstractActivity.
 */
package unnamed

import com.evrofen.android.app.core.AbstractActivity
import io.reactivex.Single

/**
 * Asks the store for an in-app review on the given screen. The Single gives true once the review
 * flow has finished.
 */
interface ReviewRequester {
    fun requestReview(activity: AbstractActivity): Single<Boolean>
}

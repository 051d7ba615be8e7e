/*
 * Suspending call that returns text the repository reads using the held activity.
 */
package unnamed

import android.app.Activity

class ActivityLaunchLambda(private val repository: Repository, private val activity: Activity) {

    suspend operator fun invoke(): String {
        return repository.readTextFile(activity)
    }
}

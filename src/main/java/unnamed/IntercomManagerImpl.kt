/*
 * Keeps the last user and message in volatile fields that only this class can set. A read on any
 * thread sees the newest value.
 */
package unnamed

import android.app.Application
import com.evrofen.android.client.response.User
import io.reactivex.Completable

/**
 * The chat SDK is not part of this build, so the update stays in the app: the last user given
 * is kept for the running process.
 */
class IntercomManagerImpl(private val application: Application) : IntercomManager {
    @Volatile
    var user: User? = null
        private set

    /** The message the support chat was last opened with; null while it has not been opened. */
    @Volatile
    var messengerMessage: String? = null
        private set

    /**
     * The user is stored only when the Completable is subscribed; creating the Completable changes
     * nothing by itself.
     */
    override fun updateUser(user: User): Completable = Completable.fromAction { this.user = user }

    override fun showMessenger(message: String) {
        messengerMessage = message
    }
}

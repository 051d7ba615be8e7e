/*
 * updateUser hands back a Completable for the caller to subscribe to; showMessenger returns
 * nothing.
 */
package unnamed

import com.evrofen.android.client.response.User
import io.reactivex.Completable

/**
 * The in-app support chat: keeps the chat's record of the user up to date.
 */
interface IntercomManager {
    fun updateUser(user: User): Completable

    /**
     * Opens the support chat with [message] ready to send ("" for none).
     */
    fun showMessenger(message: String)
}

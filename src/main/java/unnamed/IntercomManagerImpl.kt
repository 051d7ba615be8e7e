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

    override fun updateUser(user: User): Completable = Completable.fromAction { this.user = user }
}

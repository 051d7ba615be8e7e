/*
 * Ignores the Either it receives and fetches the current user on the io scheduler. The result goes
 * to a UserSignInHandler, with an unbound scope that never auto-disposes.
 */
package unnamed

import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.autoDisposable
import unnamed.Consumer
import unnamed.Schedulers

class UserLoader(private val session: UserSession): (Either<*, *>) -> Unit {
    override fun invoke(result: Either<*, *>) {
        session.userClient.me()
            .subscribeOn(Schedulers.io())
            .autoDisposable(ScopeProvider.UNBOUND)
            .subscribe(Consumer(UserSignInHandler(session)))
    }
}

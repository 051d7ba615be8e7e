/*
 * Returns the session's confirm status, defaulting to false, wrapped by stateOf.
 */
package unnamed

public class ConfirmStatusLambda(private val sessionStore: SessionStore) : () -> Any? {

    override fun invoke(): Any? {
        return stateOf(sessionStore.confirmStatus.get(false))
    }
}

/*
 * Logs each error it is asked about and answers true for every one.
 */
package unnamed

import io.reactivex.functions.Predicate

/**
 * A failed support-chat update is logged and passed over, so the next user update still goes.
 */
class IntercomErrorFilter : Predicate<Throwable> {
    override fun test(error: Throwable): Boolean {
        Logger.logException(error)
        return true
    }
}

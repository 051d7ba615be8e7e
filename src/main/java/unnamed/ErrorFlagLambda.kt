/*
 * Handles an IOException only by setting the owner's failed flag, and the exception itself is
 * dropped.
 */
package unnamed

import java.io.IOException

class ErrorFlagLambda(private val owner: ErrorState) : (IOException) -> Unit {

    override fun invoke(e: IOException) {
        owner.failed = true
    }

}

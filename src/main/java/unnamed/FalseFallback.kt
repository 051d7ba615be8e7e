/*
 * An RxJava error handler that turns any failure into the value false.
 */
package unnamed

import io.reactivex.functions.Function

/**
 * Maps any error to false.
 */
class FalseFallback : Function<Throwable, Boolean> {

    override fun apply(error: Throwable): Boolean = false
}

/*
 * A coroutine that, when run as a Runnable, cancels itself with a TimeoutCancellationException
 * naming its time limit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.TimeoutCancellationException

internal class TimeoutCoroutine<U, T : U>(
    @JvmField val timeMillis: Long,
    uCont: ContinuationImpl
) : ScopedCoroutine<T>(uCont, uCont.context), Runnable {
    override fun run() {
        cancelCoroutine(TimeoutCancellationException(
            "Timed out waiting for $timeMillis ms", this))
    }

    /**
     * Adds the limit to the debug name.
     */
    override fun nameString(): String =
        super.nameString() + "(timeMillis=$timeMillis)"
}

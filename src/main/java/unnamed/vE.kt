/*
 * Declares two marker values, an activity name suffix stripper, a resume helper for continuations
 * and a float rounding function that returns text. The resume helper first turns the result into a
 * state, then either queues the continuation or resumes it inline.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField
import kotlin.math.pow

@JvmField
internal val UNDEFINED = QY0("UNDEFINED")

@JvmField
internal val REUSABLE_CLAIMED = QY0("REUSABLE_CLAIMED")

fun String.removeActivitySuffix(): String {
    // Removes every match anywhere in the string, ignoring case, not just at the end. Examples:
    // "MainActivity" becomes "Main", and "ListActivityHelper" becomes "Helper".
    return "Activity|ListActivity|FragmentActivity|DialogActivity".toRegex(RegexOption.IGNORE_CASE).replace(this, "")
}

// Resumes through the dispatcher when it asks for dispatch, otherwise on the thread's event loop.
internal fun <T> Continuation<T>.b(result: Result<T>, onCancellation: ((cause: Throwable?) -> Unit)?) {
    // Any other continuation is resumed directly with resumeWith.
    if (this is uE<T>) {
        val exception = result.exceptionOrNull()
        // On success the value is wrapped together with onCancellation when a handler is given. On
        // failure the exception is wrapped instead.
        val state = if (exception == null) {
            if (onCancellation != null) sn(result.getOrNull(), onCancellation) else result.getOrNull()
        } else {
            rn(exception, false)
        }
        val dispatcher = d
        val continuation = e
        if (dispatcher.x0(context)) {
            // The state is stored on the continuation before it is queued, so it is already there
            // when the queued continuation runs.
            f = state
            c = 1
            dispatcher.o0(context, this)
        } else {
            val eventLoop = M21.a()
            if (eventLoop.J0()) {
                f = state
                c = 1
                eventLoop.D0(this)
            } else {
              // This is the inline path. I0(true) here is paired with C0(true) in the finally
              // block, so the pair stays balanced even when resuming throws.
              eventLoop.I0(true)
                try {
                    var cancelled = false
                    val job = context[o60.F]
                    // When a context element is found and its a() check fails, the state and cause
                    // go to a and resumeWith fails with that cause. The inner continuation is then
                    // never resumed.
                    if (job != null && !job.a()) {
                        cancelled = true
                        val cause = job.t()
                        a(state, cause)
                        resumeWith(Result.failure(cause))
                    }
                    if (!cancelled) {
                        val continuationContext = continuation.context
                        val oldValue = K21.c(continuationContext, g)
                        val undispatched = if (oldValue !== K21.a_4) {
                            ys.c(continuation, continuationContext, oldValue)
                        } else {
                            null
                        }
                        try {
                            continuation.resumeWith(result)
                        } finally {
                            // K21.a runs only when there is no undispatched value or its x0 check
                            // passes.
                            if (undispatched == null || undispatched.x0()) {
                                K21.a(continuationContext, oldValue)
                            }
                        }
                    }
                    // The empty body keeps calling L0 until it returns false.
                    while (eventLoop.L0()) {
                    }
                } catch (error: Throwable) {
                    // Any throwable raised while resuming is passed to e with a null second
                    // argument instead of propagating.
                    e(error, null)
                } finally {
                    eventLoop.C0(true)
                }
            }
        }
    } else {
        resumeWith(result)
    }
}
/**
     * Rounds float to the given number of decimal places, using at least one.
     *
     * @receiver [Float]   The Float that needs to be rounded.
     * @param decimalPlaces Decimal places you want to round to. 0 by default.
     * @return Rounded Float to the specified decimal places.
*/
fun Float.roundTo(decimalPlaces: Int = 0): String {
  // The place count is raised to at least 1, so the default 0 still rounds to one place. Example:
  // 3.14f gives "3.1".
  val multiplier : Float = 10.0F.pow(decimalPlaces.coerceAtLeast(1))
  val multipliedUp = this *  multiplier
  val castedInt: Int = multipliedUp.toInt()
  val difference = multipliedUp - castedInt
  // toInt truncates toward zero, so negatives need their own branch. Example: 1.26f at one place
  // gives 12.6, then 12, a difference of 0.6, then 13, and 1.3 is returned. -1.26f gives -13, so
  // -1.3 is returned.
  val decimalPortion = if(difference >= 0.5) { castedInt + 1 } else if(difference <= -0.5) { castedInt - 1 } else { castedInt }
  val rounded : Float = decimalPortion / multiplier
  return when (decimalPlaces.coerceAtLeast(1)) {
    in 1..Int.MAX_VALUE -> rounded.toString()
    else                -> rounded.toInt().toString()
  }
}

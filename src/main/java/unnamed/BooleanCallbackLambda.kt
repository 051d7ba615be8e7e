/*
 * Zero-argument function that, when invoked, hands its stored Boolean to the stored callback.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class BooleanCallbackLambda(val callback: (Boolean) -> Unit, val value: Boolean) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callback.invoke(value)
    }
}

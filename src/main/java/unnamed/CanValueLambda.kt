/*
 * A two-argument function that ignores the option and returns the boolean it was given; INSTANCE
 * is a shared instance of it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CanValueLambda : Lambda<Boolean>(2), (Option<*>, Boolean) -> Boolean {
    override fun invoke(option: Option<*>, can: Boolean): Boolean {
        return can
    }

    companion object {
        @JvmField
        val INSTANCE = CanValueLambda()
    }
}

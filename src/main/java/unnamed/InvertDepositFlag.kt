/*
 * Function object, shared through one instance, that returns the negation of the deposit flag it
 * receives.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class InvertDepositFlag : Lambda<Boolean>(1), (Boolean) -> Boolean {
    override fun invoke(deposit: Boolean): Boolean = !deposit

    companion object {
        val instance = InvertDepositFlag()
    }
}

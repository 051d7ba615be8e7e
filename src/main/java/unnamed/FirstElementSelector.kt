/*
 * Function object that returns the first component of an AmountAndRole, cast to String, so a first
 * value of any other type fails the cast.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FirstElementSelector : Lambda<String>(1), (AmountAndRole<*, *>) -> String {
    companion object {
        val instance = FirstElementSelector()
    }

    override fun invoke(pair: AmountAndRole<*, *>): String = pair.first as String
}

/*
 * One static helper checks a modifier parameter and opens a composer group. The other maps status
 * codes to names.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

object StatusCodes {
    @JvmStatic
    fun consumeAndDispatch(
        eventCode: Number,
        modifier: UiModifier?,
        parameterName: String,
        composer: GroupComposer,
        key: Int
    ) {
        eventCode.toInt()
        Intrinsics.checkNotNullParameter(modifier, parameterName)
        composer.startGroup(key)
    }

    /**
     * Codes other than 1 to 3 yield the text "null", not a null reference.
     */
    @JvmStatic
    fun statusName(code: Int): String = when (code) { 1 -> "OK"; 2 -> "BAD_CONFIG"; 3 -> "AUTH_ERROR"; else -> "null" }
}

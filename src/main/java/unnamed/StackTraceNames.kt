// BaseContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object StackTraceNames {
    @JvmField
    val NONE: Int = 0

    init {
        // Both lookups run once, when the object is first initialized, and their results are kept
        // only in locals.
        val baseContinuationImplClassName = baseContinuationImplName()
        val stackTraceRecoveryClassName = stackTraceRecoveryName()
    }

    // Falls back to the known class name when the lookup fails.
    private fun baseContinuationImplName(): String? {
        // canonicalName yields null for classes without a canonical name. The fallback applies
        // only when the lookup throws.
        try {
            return BaseContinuationImpl::class.java.canonicalName
        } catch (e: Throwable) {
            return "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
        }
    }

    // Falls back to the known class name when the lookup fails.
    private fun stackTraceRecoveryName(): String? {
        try {
            return StackTraceNames::class.java.canonicalName
        } catch (e: Throwable) {
            return "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        }
    }
}

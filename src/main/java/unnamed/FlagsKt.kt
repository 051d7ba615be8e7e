/*
 * Reads a boolean flag and checks that it is non-null, naming the expression if it fails.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

fun Flags.BooleanFlagField.get(flags: Int, expression: String): Boolean {
	val value = get(flags)
	Intrinsics.checkNotNullExpressionValue(value, expression)
	return value
}

/*
 * Value-change listener that ignores every TextFieldValue; TextFieldState uses it as the default
 * for onValueChange.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NoOpListener : Lambda<Unit>(1), (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {}

    companion object {
        val instance = NoOpListener()
    }
}

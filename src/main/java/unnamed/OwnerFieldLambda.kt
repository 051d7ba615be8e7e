/*
 * Reads the text field state's current selectionLayout each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class OwnerFieldLambda(
    val owner: TextFieldState,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return owner.selectionLayout
    }
}

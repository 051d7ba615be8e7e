/*
 * Stores each element it receives in the shared Ref, so a later call overwrites an earlier one.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement

class JsonElementCapture(
    private val result: Ref.ObjectRef<JsonElement>
) : (JsonElement) -> Unit {

    override fun invoke(element: JsonElement) {
        result.element = element
    }
}

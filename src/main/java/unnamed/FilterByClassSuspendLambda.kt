/*
 * Builds a suspend function that ignores its argument and lists registry entries whose type
 * exactly equals the class.
 */
package unnamed

import kotlin.reflect.KClass

fun filterByClass(registry: ComponentRegistry, type: KClass<*>): suspend (Any?) -> List<ComponentRegistry.Entry> = {
    registry.entries.filter { entry -> entry.type == type }
}

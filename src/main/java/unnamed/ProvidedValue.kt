/*
 * Pairs a CompositionLocal with the value to give it; explicitOverride is always true.
 */
package unnamed

class ProvidedValue<T>(
        val compositionLocal: CompositionLocal<T>,
        val value: T
) {
    val explicitOverride: Boolean = true
}

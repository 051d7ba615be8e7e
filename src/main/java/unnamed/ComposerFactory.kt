/*
 * Builds a CompositionImpl from a parent context and a StateStack applier.
 */
package unnamed

object ComposerFactory {
    val emptyMarker: Any = Any()

    fun createComposition(applier: StateStack<*>, parent: CompositionContext): CompositionImpl {
        return CompositionImpl(parent, applier)
    }
}

/*
 * Adds listener to the registry's listeners and returns a ListenerDisposable holding both; a
 * registry that is not ListenerRegistryImpl throws ClassCastException.
 */
package unnamed

class ListenerEffectLambda(
    private val registry: ListenerRegistry,
    private val listener: RegistryListener
) : (ME) -> ListenerDisposable {
    override fun invoke(scope: ME): ListenerDisposable {
        (registry as ListenerRegistryImpl).listeners.add(listener)
        return ListenerDisposable(registry, listener)
    }
}

/*
 * Ignores the disposable-effect scope it receives and returns a TransitionDisposeResult built from
 * the captured transition and listener.
 */
package unnamed

class DisposableEffectLambda(private val owner: Transition<Any>, private val callback: Transition<Any>.Listener<Any, Any>) : (DisposableEffectScope) -> Any {

    override fun invoke(dis: DisposableEffectScope): Any {
        return TransitionDisposeResult(owner, callback)
    }

}

/*
 * Callable that passes each stored child, in array order, to the context's down method.
 */
package unnamed

class ApplyNodesLambda(private val children: Array<Any?>) : (ViewContext, ViewStateHolder, ViewScope) -> Unit {

    override fun invoke(applier: ViewContext, slots: ViewStateHolder, rememberManager: ViewScope) {
        children.forEach(applier::down)
    }
}

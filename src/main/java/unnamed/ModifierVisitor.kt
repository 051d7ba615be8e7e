/*
 * Declares visit callbacks for five kinds of layout input, plus stored lambdas that forward to
 * them.
 */
package unnamed

@PublishedApi
internal interface ModifierVisitor {
    fun visitModifier(modifier: Modifier)

    fun visitDensity(density: Density)

    fun visitLayout(layoutDirection: LayoutDirection)

    fun visitDraw(intrinsicMeasurePolicy: IntrinsicMeasurePolicy)

    fun visitOwner(touchModeListener: TouchConfigurationProvider)

    companion object {

        val nodeFactory = Node.factory

        // Each of these lambdas takes the visitor as its receiver, so it can be passed around as a
        // plain function value that calls the matching visit method.
        val modifierVisitor: ModifierVisitor.(Modifier) -> Unit = {
            visitModifier(it)
        }
        val defaultSource: ModifierVisitor.(Density) -> Unit = {
            visitDensity(it)
        }
        val layoutVisitor: ModifierVisitor.(LayoutDirection) -> Unit = {
            visitLayout(it)
        }
        val drawVisitor: ModifierVisitor.(IntrinsicMeasurePolicy) -> Unit = {
            visitDraw(it)
        }
        val ownerVisitor: ModifierVisitor.(TouchConfigurationProvider) -> Unit = {
            visitOwner(it)
        }
    }
}

package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Gives a layout node a measure policy built from [measureScope] and the given content.
 */
class MeasureState(val measureScope: MeasureScopeState) : Lambda<Unit>(2), Function2<LayoutNode, Function2<*, *, *>, Unit> {
    override fun invoke(layoutNode: LayoutNode, content: Function2<*, *, *>) {
        // Each call adds a new ItemMeasureLayout holding the scope, the content and the scope's
        // config.
        layoutNode.addMeasureSurface(ItemMeasureLayout(measureScope, content, measureScope.config))
    }
}

/*
 * Holds mutable layer drawing settings. Density and font scale are not stored but follow whichever
 * ScreenDensity is assigned; every other property is a plain field with a default.
 */
package unnamed

/**
 * Mutable layer settings; density and font scale are read from [layerDensity].
 */
class DensityHolder : LayoutScope {
    var layerDensity: ScreenDensity = DensityImpl(1f, 1f)
    override var scaleX: Float = 1f
    override var scaleY: Float = 1f
    override var alpha: Float = 1f
    override var start: Float = 0f
    /**
     * Read on each access, so assigning a new layerDensity changes fontScale and density at once.
     */
    override val fontScale: Float get() = layerDensity.fontScale
    override var top: Float = 0f
    override var end: Float = 0f
    override var bottom: Float = 0f
    override var width: Float = 0f
    override var height: Float = 0f
    override var cameraDistance: Float = 8f
    override var transformOrigin: Long = PivotPoint.Center
    override var compositingStrategy: ModifierFactory = RectangleShapes
    /**
     * Starts false, so a new holder is not visible until this is set.
     */
    override var visible: Boolean = false
    override var shape: LayerEffect? = null

    override val density: Float get() = layerDensity.density
}

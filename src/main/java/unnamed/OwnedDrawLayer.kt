/*
 * Draws one Compose layer through a platform render node. The node is chosen by SDK level, with
 * one type for API 29 and up and another for older versions. The outline resolver, matrix cache
 * and dirty flag are shared by the update, record and draw paths. updateProperties and resize
 * change the node and then either mark the layer dirty, so the next draw re-records through
 * updateDisplayList, or just tell the owner view. draw takes the hardware path, which records and
 * replays the node. In software it applies the node's properties to the canvas by hand. destroy
 * clears the lambdas and reuse puts new ones in.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Build
import androidx.compose.ui.platform.AndroidComposeView

class OwnedDrawLayer(
    private val ownerView: AndroidComposeView,
    drawBlock: (GraphicsCanvas) -> Unit,
    invalidateParentLayer: () -> Unit
) : DrawingLayer {
    /**
     * Nulled by destroy; while null, updateDisplayList records nothing and software draw draws
     * nothing.
     */
    private var drawBlock: ((GraphicsCanvas) -> Unit)? = drawBlock
    private var invalidateParentLayer: (() -> Unit)? = invalidateParentLayer
    /**
     * True after an invalidation until the display list is re-recorded or drawn in software;
     * changed only through setDirty.
     */
    private var isDirty: Boolean = false
    private var isDestroyed = false
    /**
     * Set on each hardware draw; updateProperties compares against it to notice elevation that
     * newly became positive.
     */
    private var hasElevation: Boolean = false
    /**
     * Created lazily the first time a software draw needs alpha below 1, then reused.
     */
    private var layerPaint: PaintWrapper? = null

    private val outlineResolver =
        ShapeOutlineState(ownerView.d_3)

    private val matrixCache =
        MatrixCache(
            MatrixSetter
        )

    private val canvasHolder =
        CanvasHolder()
    /**
     * Kept so resize can recompute pivots for a new size.
     */
    private var transformOrigin: Long = PivotOrigin.center

    /**
     * initialize runs once on construction.
     */
    private val renderNode: LayerRenderNode =
        if (Build.VERSION.SDK_INT >= 29) {
            Api29RenderNode(ownerView)
        } else {
            LegacyRenderNode(ownerView)
        }.apply {
            initialize()
        }

    /**
     * The target x is the upper 32 bits of the packed position. Moving uses relative offsets, so
     * the node's width and height are unchanged. From left 10 to x 25 gives dx = 15.
     */
    override fun move(position: Long) {
        val x = renderNode.getLeft()
        val y = renderNode.getTop()
        val newX = (position shr 32).toInt()
        val newY = IntOffsetValue.y(position)
        val dx = newX - x
        val dy = newY - y
        // Nothing is invalidated when the position is unchanged.
        if (x != newX || y != newY) {
            renderNode.offsetLeftAndRight(dx)
            renderNode.offsetTopAndBottom(dy)
            DescendantInvalidator.onDescendantInvalidated(ownerView)
            matrixCache.invalidate()
        }
    }

    override fun resize(size: Long) {
        val width = (size shr 32).toInt()
        val height = IntSizeValue.height(size)
        // Pivots scale with size. With a fraction of 0.5 and width 200 the pivot x is 100.
        val scaleFactorX = PivotOrigin.fractionX(this.transformOrigin)
        val scaleFactorY = PivotOrigin.fractionY(this.transformOrigin)
        val scaledWidth = width.toFloat()
        val scaledHeight = height.toFloat()
        renderNode.setPivotX(scaleFactorX * scaledWidth)
        renderNode.setPivotY(scaleFactorY * scaledHeight)
        // The outline and redraw work run only when setPosition reports that the bounds changed.
        if (renderNode.setPosition(
                renderNode.getLeft(),
                renderNode.getTop(),
                renderNode.getLeft() + width,
                renderNode.getTop() + height
            )
        ) {
            val outlineSize = SizePacking.pack(scaledWidth, scaledHeight)
            // Marking the outline cache dirty only on a real size change avoids rebuilding an
            // unchanged outline.
            if (!SizeValue.equalsPacked(outlineResolver.size, outlineSize)) {
                outlineResolver.size = outlineSize
                outlineResolver.cacheIsDirty = true
            }
            renderNode.setOutline(outlineResolver.outline())
            // A dirty or destroyed layer is not invalidated again.
            if (!isDirty && !isDestroyed) {
                ownerView.invalidate()
                setDirty(true)
            }
            matrixCache.invalidate()
        }
    }

    /**
     * Local bounds clipping uses a half-open test, so a point at x equal to the width is outside.
     * With no clipping, every point counts as inside.
     */
    override fun isInLayer(position: Long): Boolean {
        val x = PackedOffset.x(position)
        val y = PackedOffset.y(position)
        return if (renderNode.getClipToBounds()) {
            0.0f <= x && x < renderNode.getWidth() && 0.0f <= y && y < renderNode.getHeight()
        } else if (renderNode.getClipToOutline()) {
            outlineResolver.isInOutline(position)
        } else {
            true
        }
    }

    override fun updateProperties(
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shadowElevation: Float,
        rotationX: Float,
        rotationY: Float,
        rotationZ: Float,
        cameraDistance: Float,
        transformOrigin: Long,
        shape: OutlineShape,
        clip: Boolean,
        renderEffect: LayerRenderEffect?,
        layoutDirection: LayoutDirectionMode,
        density: DensityScale
    ) {
        this.transformOrigin = transformOrigin
        // Taken before any change so it can be compared with the state after the update.
        val wasClippingManually = renderNode.getClipToOutline() && outlineResolver.usePathForClip
        renderNode.setScaleX(scaleX)
        renderNode.setScaleY(scaleY)
        renderNode.setAlpha(alpha)
        renderNode.setTranslationX(translationX)
        renderNode.setTranslationY(translationY)
        renderNode.setElevation(shadowElevation)
        renderNode.setRotationZ(rotationZ)
        renderNode.setRotationX(rotationX)
        renderNode.setRotationY(rotationY)
        renderNode.setCameraDistance(cameraDistance)
        // Pivots use the node's current size. resize recomputes them when the size changes later.
        renderNode.setPivotX(PivotOrigin.fractionX(transformOrigin) * renderNode.getWidth())
        renderNode.setPivotY(PivotOrigin.fractionY(transformOrigin) * renderNode.getHeight())
        // At most one clip mode is on: rectangles clip to bounds and other shapes clip to the
        // outline. With clip false, both are off.
        renderNode.setClipToOutline(clip && shape !== BasicShapes.rectangle)
        renderNode.setClipToBounds(clip && shape === BasicShapes.rectangle)
        renderNode.setRenderEffect(renderEffect)
        val outlineChanged = outlineResolver.update(
            shape, renderNode.getAlpha(), renderNode.getClipToOutline(), renderNode.getElevation(), layoutDirection, density
        )
        renderNode.setOutline(outlineResolver.outline())
        val isClippingManually = renderNode.getClipToOutline() && outlineResolver.usePathForClip

        // A changed manual clip path needs a redraw; otherwise the view only needs to be told.
        if (wasClippingManually != isClippingManually || (isClippingManually && outlineChanged)) {
            if (!isDirty && !isDestroyed) {
                ownerView.invalidate()
                setDirty(true)
            }
        } else {
            DescendantInvalidator.onDescendantInvalidated(ownerView)
        }

        // Runs only when the last draw had no elevation and the node now has some, so the parent
        // layer redraws.
        if (!hasElevation && renderNode.getElevation() > 0) {
            invalidateParentLayer?.invoke()
        }

        matrixCache.invalidate()
    }

    override fun updateDisplayList() {
        // Re-records when dirty or when the node has no display list yet. Clearing the flag first
        // keeps invalidations from the draw block itself.
        if (isDirty || !renderNode.hasDisplayList()) {
            setDirty(false)
            // A clip path is passed only when clipping to a non-rectangular outline that needs a
            // path.
            val outline = if (renderNode.getClipToOutline() && outlineResolver.usePathForClip) {
                outlineResolver.updateCache()
                outlineResolver.clipPath
            } else {
                null
            }
            val drawBlock = drawBlock
            if (drawBlock != null) {
                renderNode.record(canvasHolder, outline, drawBlock)
            }
        }
    }

    override fun draw(canvas: GraphicsCanvas) {
        // The canvas must be a NativeBackedCanvas; any other type throws ClassCastException here.
        val androidCanvas: Canvas = (canvas as NativeBackedCanvas).nativeCanvas
        if (androidCanvas.isHardwareAccelerated) {
            updateDisplayList()
            // Depth ordering is switched on only around drawing an elevated node.
            hasElevation = renderNode.getElevation() > 0
            if (hasElevation) {
                canvas.enableDepthOrdering()
            }
            renderNode.drawInto(androidCanvas)
            if (hasElevation) {
                canvas.disableDepthOrdering()
            }
        } else {
            val x = renderNode.getLeft().toFloat()
            val y = renderNode.getTop().toFloat()
            val right = renderNode.getRight().toFloat()
            val bottom = renderNode.getBottom().toFloat()
            // Alpha below 1 draws into an offscreen layer with that alpha, so overlapping content
            // fades as one image.
            if (renderNode.getAlpha() < 1.0f) {
                val layerPaint = layerPaint ?: PaintWrapper().also {
                    layerPaint = it
                }
                layerPaint.setAlpha(renderNode.getAlpha())
                androidCanvas.saveLayer(
                    x,
                    y,
                    right,
                    bottom,
                    layerPaint.nativePaint
                )
            } else {
                canvas.save()
            }
            // Software drawing has no render node to apply the transform, so the node's left/top
            // offset and its matrix are applied to the canvas here.
            canvas.translate(x, y)
            canvas.concat(matrixCache.matrix(renderNode))
            if (renderNode.getClipToOutline() || renderNode.getClipToBounds()) {
                outlineResolver.clipToOutline(canvas)
            }
            drawBlock?.invoke(canvas)
            // Pops the save or saveLayer from above, whichever ran.
            canvas.restore()
            setDirty(false)
        }
    }

    private fun setDirty(dirty: Boolean) {
        // Calls the owner view only when the flag actually flips; repeated calls with the same
        // value do nothing.
        if (dirty != isDirty) {
            isDirty = dirty
            ownerView.X(this, dirty)
        }
    }

    override fun invalidate() {
        if (!isDirty && !isDestroyed) {
            ownerView.invalidate()
            setDirty(true)
        }
    }

    /**
     * isDestroyed is set before setDirty(false), so later invalidate calls do nothing until reuse.
     */
    override fun destroy() {
        if (renderNode.hasDisplayList()) renderNode.discardDisplayList()
        drawBlock = null
        invalidateParentLayer = null
        isDestroyed = true
        setDirty(false)
        ownerView.w = true
        ownerView.a0(this)
    }

    override fun mapBounds(rect: MutableBounds, inverse: Boolean) {
        if (inverse) {
            val invertedMatrix = matrixCache.inverseMatrix(renderNode)
            // When no inverse matrix is available, the rect collapses to all zeros.
            if (invertedMatrix == null) {
                rect.left = 0.0f
                rect.top = 0.0f
                rect.right = 0.0f
                rect.bottom = 0.0f
            } else {
                Matrix4.transformRect(invertedMatrix, rect)
            }
        } else {
            Matrix4.transformRect(matrixCache.matrix(renderNode), rect)
        }
    }

    override fun mapPoint(position: Long, inverse: Boolean): Long {
        return if (inverse) {
            val invertedMatrix = matrixCache.inverseMatrix(renderNode)
            val mapped = if (invertedMatrix == null) {
                null
            } else {
                PackedOffset(Matrix4.transformPoint(invertedMatrix, position))
            }
            // When no inverse matrix is available, the result is PackedOffset.invalid rather than
            // the input point.
            mapped?.packedValue ?: PackedOffset.invalid
        } else {
            Matrix4.transformPoint(matrixCache.matrix(renderNode), position)
        }
    }

    /**
     * Resets the flags and transform origin as for a fresh layer and installs the new lambdas. The
     * render node is kept.
     */
    override fun reuse(invalidateParentLayer: () -> Unit, drawBlock: (GraphicsCanvas) -> Unit) {
        setDirty(false)
        isDestroyed = false
        hasElevation = false
        transformOrigin = PivotOrigin.center
        this.drawBlock = drawBlock
        this.invalidateParentLayer = invalidateParentLayer
    }

    companion object {
        /**
         * Lets the matrix cache fill a Matrix from the node's own transform.
         */
        private val MatrixSetter:
                (LayerRenderNode, Matrix) -> Unit = { rn, matrix -> rn.getMatrix(matrix) }
    }
}

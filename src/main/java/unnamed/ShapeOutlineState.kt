/*
 * Keeps a platform Outline and clip data in step with a shape, size, layout direction and density.
 * The size setter and update only record changes and set dirty. draw and outlineIfValid call
 * refreshOutline, which rebuilds lazily: it asks the shape for an Outline2 and maps a rectangle to
 * setRect, a uniform rounded rect to setRoundRect, and anything else to a convex path. draw then
 * clips the canvas with that path, a cached rounded-rect path or a plain rectangle path.
 * containsOffset does not refresh, so it hit-tests the outline built by the last draw or
 * outlineIfValid call.
 */
package unnamed

import android.graphics.Outline
import android.os.Build
import kotlin.math.roundToInt

class ShapeOutlineState(
    density: Density
) {
    /**
     * Created once in init and changed in place on every rebuild; outlineIfValid returns this same
     * object.
     */
    val outline: Outline
    private var density: Density = density
    private var shape: ModifierFactory = RectangleShapes
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    /** The layer's size; a new size marks the outline for a rebuild. */
    var size: Long = IntOffset.Zero
        set(value) {
            if (field != value) {
                field = value
                dirty = true
            }
        }
    /**
     * Set by any change of size, shape, clip, direction or density; only refreshOutline clears it
     * and rebuilds.
     */
    private var dirty = false
    /**
     * True when clipping was requested or elevation is positive; when false, the outline is
     * emptied and containsOffset accepts every point.
     */
    private var clip = false
    /**
     * Reused for non-uniform rounded rects; reset before each rebuild instead of being allocated
     * again.
     */
    private var cachedPath: PathState? = null
    /**
     * Packed width and height of the outline bounds; it equals size unless the shape returns a
     * rectangle or a rounded rect.
     */
    private var outlineSize: Long = IntOffset.Zero
    /**
     * Cleared by applyClipPath when the platform cannot take the path, which makes outlineIfValid
     * return null.
     */
    private var outlineValid = true
    /**
     * Set only by applyClipPath; when it is non-null, draw clips with it and ignores the
     * rounded-rect fields.
     */
    private var clipPath: OutlinePath? = null
    /**
     * roundRect and roundRectPath cache the path draw built last, so a later draw with the same
     * geometry allocates nothing.
     */
    private var roundRect: RoundRect? = null
    /**
     * Top-left x radius, nonzero only after a uniform rounded rect; draw uses it to choose the
     * rounded branch.
     */
    private var roundRectRadius = 0f
    private var roundRectPath: OutlinePath? = null
    /**
     * Packed top-left corner of the outline bounds; together with outlineSize it gives the clip
     * rectangle.
     */
    private var offset: Long = PackedOffset.Zero
    private var clipUnsupported = false
    /**
     * Last Outline2 the shape produced; containsOffset reads it, and it is not replaced when a
     * rebuild ends early.
     */
    private var lastOutline: Outline2? = null

    init {
        // Alpha starts at 1; update overwrites it on every call.
        val outline =  Outline().apply { alpha = 1f }

        this.outline = outline
    }

    /**
     * Records new inputs and sets dirty on any change. It returns true only when the shape
     * changed, so a new clip, direction or density marks dirty but returns false.
     */
    fun update(
        shape: ModifierFactory,
        alpha: Float,
        clip: Boolean,
        elevation: Float,
        layoutDirection: LayoutDirection,
        density: Density
    ): Boolean {
        // Alpha goes straight onto the outline and needs no rebuild.
        outline.alpha = alpha
        val shapeChanged = this.shape != shape
        if (shapeChanged) {
            this.shape = shape
            dirty = true
        }
        // Positive elevation forces clipping: clip false with elevation 4f still gives useClip
        // true, so the outline is built.
        val useClip = clip || elevation > 0f

        if (this.clip != useClip) {
            this.clip = useClip
            dirty = true
        }
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection
            dirty = true
        }

        if (this.density != density) {
            this.density = density
            dirty = true
        }

        return shapeChanged
    }

    /**
     * Refreshes first so the clip matches the current inputs. Then it picks, in order, the shape's
     * path, a rounded rect of roundRectRadius, or a plain rectangle.
     */
    fun draw(canvas: DrawCanvas) {
        refreshOutline()
        val clipPath = clipPath
        if (clipPath != null) {
            canvas.clipPath(clipPath)
        } else {
            val radius = roundRectRadius
            if (radius > 0f) {
                var path = roundRectPath
                var rrect = roundRect
                val zeroOffset = offset
                val innerSize = outlineSize

                // The cached rounded rect is reused only if it is uniform and matches offset,
                // outlineSize and radius exactly. For example, offset (0,0), size 100x50 and
                // radius 8 match a cached rect (0,0,100,50) with radius 8.
                val canUseCached = path != null && rrect != null &&
                        LayoutUtils.isUniform(rrect) &&
                        rrect.left == PackedOffset.x(zeroOffset) &&
                        rrect.top == PackedOffset.y(zeroOffset) &&
                        rrect.right == PackedOffset.x(zeroOffset) + IntOffset.width(innerSize) &&
                        rrect.bottom == PackedOffset.y(zeroOffset) + IntOffset.height(innerSize) &&
                        CornerRadius.getX(rrect.topLeftRadius) == radius

                // The path is rebuilt in place: an existing path object is reset rather than
                // replaced.
                if (!canUseCached) {
                    val x = PackedOffset.x(zeroOffset)
                    val y = PackedOffset.y(zeroOffset)
                    rrect = LayoutUtils.cornerRadiusRect(
                        x, y,
                        x + IntOffset.width(innerSize),
                        y + IntOffset.height(innerSize),
                        DpSizeFactory.packTwoFloats(roundRectRadius, roundRectRadius)
                    )
                    if (path == null) {
                        path = LayoutKt.createDefault()
                    } else {
                        path.reset()
                    }
                    path.addRoundRect(rrect)
                    roundRect = rrect
                    roundRectPath = path
                }

                // path is non-null here, either taken from the cache or just created above.
                canvas.clipPath(path!!)
            } else {
                // A rectangle outline, or no outline at all when clip is off, ends here. A new
                // zero-radius path over offset and outlineSize is allocated on each draw.
                val left = PackedOffset.x(offset)
                val top = PackedOffset.y(offset)
                val right = left + IntOffset.width(outlineSize)
                val bottom = top + IntOffset.height(outlineSize)
                val rectPath = LayoutKt.createDefault()
                rectPath.addRoundRect(
                    LayoutUtils.cornerRadiusRect(
                        left, top, right, bottom,
                        DpSizeFactory.packTwoFloats(0f, 0f)
                    )
                )
                canvas.clipPath(rectPath)
            }
        }
    }

    /**
     * Returns the outline only while clipping and after the last path was accepted by the
     * platform; otherwise it returns null.
     */
    fun outlineIfValid(): Outline? {
        refreshOutline()
        return if (clip && outlineValid) outline else null
    }

    /**
     * Returns true when not clipping or when no outline has been built yet, so every point counts
     * as inside.
     */
    fun containsOffset(offset: Long): Boolean {
        if (!clip) return true
        val outline = lastOutline ?: return true
        val x = PackedOffset.x(offset)
        val y = PackedOffset.y(offset)
        return when (outline) {
            is Outline2.Rectangle -> {
                val rect = outline.rect
                (rect.left <= x && x < rect.right && rect.top <= y && y < rect.bottom)
            }
            is Outline2.Rounded -> {
                val rr = outline.roundRect
                // Points outside the bounding box skip to the final false.
                if (
                    !(x < rr.left) && !(x >= rr.right) &&
                    !(y < rr.top) && !(y >= rr.bottom)) {
                    val top = rr.top
                    val bottom = rr.bottom
                    val left = rr.left
                    val right = rr.right
                    val topLeftRadius = rr.topLeftRadius
                    val topRightRadius = rr.topRightRadius
                    val bottomRightRadius = rr.bottomRightRadius
                    val bottomLeftRadius = rr.bottomLeftRadius
                    // When the corner radii along each side fit within that side, corners are
                    // tested one by one; if they overlap, the test falls back to a path.
                    if (CornerRadius.getX(topLeftRadius) + CornerRadius.getX(topRightRadius) <=
                        (right - left) &&
                        CornerRadius.getX(bottomRightRadius) + CornerRadius.getX(bottomLeftRadius) <=
                        (right - left) &&
                        CornerRadius.getY(topLeftRadius) + CornerRadius.getY(bottomLeftRadius) <=
                        (bottom - top) &&
                        CornerRadius.getY(topRightRadius) + CornerRadius.getY(bottomRightRadius) <=
                        (bottom - top)
                    ) {
                        // These are the inner corners of the radius boxes. With left 0, top 0 and
                        // a top-left radius of 10 by 10, left1 = 10 and top1 = 10, so the point
                        // (2,3) is checked against that corner.
                        val left1 = left + CornerRadius.getX(topLeftRadius)
                        val top1 = top + CornerRadius.getY(topLeftRadius)
                        val right1 = right - CornerRadius.getX(topRightRadius)
                        val top2 = top + CornerRadius.getY(topRightRadius)
                        val right2 = right - CornerRadius.getX(bottomRightRadius)
                        val bottom2 = bottom - CornerRadius.getY(bottomRightRadius)
                        val left2 = left + CornerRadius.getX(bottomLeftRadius)
                        val bottom1 = bottom - CornerRadius.getY(bottomLeftRadius)

                        // Only points inside a corner box need the curved test; every other point
                        // in the bounding box is inside.
                        return when {
                            x < left1 && y < top1 -> {
                                DimensionUtils.containsCorner(
                                    x = x,
                                    y = y,
                                    cornerX = left1,
                                    cornerY = top1,
                                    radius = topLeftRadius
                                )
                            }

                            x < left2 && y > bottom1 -> {
                                DimensionUtils.containsCorner(
                                    x = x,
                                    y = y,
                                    cornerX = left2,
                                    cornerY = bottom1,
                                    radius = bottomLeftRadius
                                )
                            }

                            x > right1 && y < top2 -> {
                                DimensionUtils.containsCorner(
                                    x = x,
                                    y = y,
                                    cornerX = right1,
                                    cornerY = top2,
                                    radius = topRightRadius
                                )
                            }

                            x > right2 && y > bottom2 -> {
                                DimensionUtils.containsCorner(
                                    x = x,
                                    y = y,
                                    cornerX = right2,
                                    cornerY = bottom2,
                                    radius = bottomRightRadius
                                )
                            }

                            else -> true
                        }
                    } else {
                        // Overlapping radii are handled by building a temporary path and testing
                        // the point against it.
                        val path = LayoutKt.createDefault()
                        path.addRoundRect(rr)
                        return DimensionUtils.containsPath(path = path, x = x, y = y)
                    }
                }
                false
            }
            is Outline2.Generic -> {
                DimensionUtils.containsPath(outline.path, x, y)
            }
        }
    }

    /**
     * Does nothing unless dirty. Otherwise it first resets the derived fields, so a rebuild that
     * returns early leaves no stale clip path or radius behind.
     */
    private fun refreshOutline() {
        if (dirty) {
            offset = PackedOffset.Zero
            outlineSize = size
            roundRectRadius = 0f
            clipPath = null
            dirty = false
            clipUnsupported = false

            // outlineSize equals size at this point. Clip off, or a width or height of zero or
            // less, empties the outline and keeps the old lastOutline and outlineValid.
            if (!clip || IntOffset.width(outlineSize) <= 0f || IntOffset.height(size) <= 0f) {
                outline.setEmpty()
                return
            }

            outlineValid = true
            val outline = shape.createOutline(size, layoutDirection, density)
            lastOutline = outline
            // Edges are rounded for the platform. For example, rect (10.4, 20.6, 110.5, 70) gives
            // setRect(10, 21, 111, 70) while outlineSize stays 100.1 x 49.4. roundRectRadius stays
            // 0, so draw clips with a plain rectangle.
            if (outline is Outline2.Rectangle) {
                val rect = outline.rect
                val left = rect.left
                val top = rect.top
                offset = InteropUtils.packFloats(left, top)
                val right = rect.right
                val bottom = rect.bottom
                outlineSize = ShareHelpersKt.packTwoFloatsTyped(right - left, bottom - top)
                this.outline.setRect(
                    left.roundToInt(),
                    top.roundToInt(),
                    right.roundToInt(),
                    bottom.roundToInt()
                )
                return
            }
            if (outline is Outline2.Rounded) {
                val rountRect = outline.roundRect
                // The top-left x radius is read before the uniform check and is used only when all
                // corners match.
                val radius = CornerRadius.getX(rountRect.topLeftRadius)
                val left = rountRect.left
                val top = rountRect.top
                offset = InteropUtils.packFloats(left, top)
                val right = rountRect.right
                val bottom = rountRect.bottom
                outlineSize = ShareHelpersKt.packTwoFloatsTyped(right - left, bottom - top)
                // A uniform rounded rect maps to the platform's single-radius round rect, and the
                // radius is kept for draw.
                if (LayoutUtils.isUniform(rountRect)) {

                    this.outline.setRoundRect(
                        left.roundToInt(),
                        top.roundToInt(),
                        right.roundToInt(),
                        bottom.roundToInt(),
                        radius
                    )
                    this.roundRectRadius = radius
                } else {
                    // A non-uniform rounded rect is written into the reused cachedPath and sent
                    // through applyClipPath, leaving roundRectRadius at 0.
                    var path = cachedPath
                    if (path == null) {
                        path = LayoutKt.createDefault()
                        cachedPath = path
                    }
                    path.reset()
                    path.addRoundRect(rountRect)
                    applyClipPath(path)
                }
                return
            }
            if (outline is Outline2.Generic) {
                applyClipPath(outline.path)
            }
        }
    }

    /**
     * On API 28 and below a non-simple path cannot be set as the outline, so the outline is
     * emptied and marked invalid. Otherwise only a PathState is accepted, and any other
     * OutlinePath throws.
     */
    private fun applyClipPath(path: OutlinePath) {
        if (Build.VERSION.SDK_INT <= 28 && !path.isSimple()) {
            outlineValid = false
            this.outline.setEmpty()
            clipUnsupported = true
        } else {
            when (path) {
                is PathState -> {
                    this.outline.setConvexPath(path.path)
                    clipUnsupported = !this.outline.canClip()
                }
                else ->  throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
        }

        // Stored in both branches, so draw still clips to the exact path even when the platform
        // outline is empty.
        clipPath = path
    }
}

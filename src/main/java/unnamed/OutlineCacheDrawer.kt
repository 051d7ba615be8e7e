/*
 * Builds the border-drawing result for a shape. From the size and stroke width it derives a
 * whole-pixel stroke, capped at half the smaller side, and decides whether the border would cover
 * the whole area. The outline type then chooses how to draw: an inset rectangle, a rounded
 * rectangle when isUniform holds, a ring path otherwise, or a clipped stroke of a generic path.
 * The ring path is kept in cacheHolder and reused across calls.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.min

internal class OutlineCacheDrawer(
    private val strokeWidth: Float,
    private val shape: Shape,
    private val cacheHolder: CacheRef<BorderCache>,
    private val brush: Brush
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        val strokeWidthPxRaw = drawWithCache.toPx(strokeWidth)
        // A negative stroke or a zero-sized area draws only the content.
        return if (strokeWidthPxRaw >= 0.0f && drawWithCache.size.minDimension > 0.0f) {
            // A stroke width equal to 0 is drawn as a one-pixel line, and other widths round up to
            // whole pixels.
            val requestedStrokePx = if (Dp.equals(strokeWidth, 0f)) {
                1f
            } else {
                ceil(drawWithCache.toPx(strokeWidth))
            }
            val minDimension = drawWithCache.size.minDimension
            // The stroke is capped at half the smaller side, rounded up. A 30 by 19 area allows at
            // most ceil(9.5) = 10 px.
            val strokeWidthPx = min(
                requestedStrokePx,
                ceil(minDimension / 2f)
            )
            // A stroke is centered on its path, so insetting by half the stroke keeps all of it
            // inside the bounds. borderSize shrinks by the full stroke for the same reason.
            val halfStroke = strokeWidthPx / 2f
            var topLeft =
                Offset(halfStroke, halfStroke)
            val borderSize =
                Size(
                    drawWithCache.size.width - strokeWidthPx,
                    drawWithCache.size.height - strokeWidthPx
                )
            // This is true when two strokes are wider than the smaller side, so no inner area
            // would remain. With the 19 px side above, 2 × 10 = 20 > 19 gives a fill.
            val fillArea =
                strokeWidthPx * 2 > drawWithCache.size.minDimension
            val outlineSize = drawWithCache.size
            val layoutDirection = drawWithCache.layoutDirection
            val outline =
                shape.createOutline(
                    outlineSize,
                    layoutDirection,
                    drawWithCache
                )
            when (outline) {
                is Outline.Rectangle -> {
                    // A fill covers the whole area from the origin, so the half-stroke inset is
                    // dropped.
                    if (fillArea) {
                        topLeft = Offset.Zero
                    }
                    val rectSize = if (fillArea) drawWithCache.size else borderSize
                    val style =
                        if (fillArea) {
                            Fill
                        } else {
                            Stroke(width = strokeWidthPx)
                        }
                    drawWithCache.onDrawWithContent {
                        drawRect(
                            brush = brush,
                            topLeft = topLeft,
                            size = rectSize,
                            style = style
                        )
                        drawContent()
                    }
                }
                is Outline.Rounded -> {
                    val roundRect = outline.roundRect
                    // In this case every corner is drawn with the top-left radius.
                    if (isUniform(roundRect)) {
                        val cornerRadius = roundRect.topLeftCornerRadius
                        val stroke = Stroke(width = strokeWidthPx)
                        drawWithCache.onDrawWithContent {
                            if (fillArea) {
                                drawRoundRect(
                                    brush = brush,
                                    cornerRadius = cornerRadius
                                )
                            } else {
                                // The corner radius goes through shrinkCornerRadius with the
                                // half-stroke amount, matching the half-stroke inset of the
                                // rectangle.
                                drawRoundRect(
                                    brush = brush,
                                    topLeft = topLeft,
                                    size = borderSize,
                                    cornerRadius = shrinkCornerRadius(halfStroke, cornerRadius),
                                    style = stroke
                                )
                            }
                            drawContent()
                        }
                    } else {
                        // The cache and its path are created once and stored in cacheHolder, then
                        // reset and refilled on each call. The draw block holds that shared path
                        // object.
                        val cache = cacheHolder.value
                            ?: BorderCache(0).also { cacheHolder.value = it }
                        val borderPath = cache.borderPath
                            ?: createDefault().also { cache.borderPath = it }
                        borderPath.reset()
                        borderPath.addRoundRect(roundRect)
                        // Unless the stroke fills the whole shape, cut the inner area
                        // out so that only the border ring is drawn
                        if (!fillArea) {
                            val innerPath = createDefault()
                            // The inner rectangle is inset by the full stroke on every side, and
                            // each corner radius goes through shrinkCornerRadius by the same
                            // amount.
                            innerPath.addRoundRect(
                                RoundRect(
                                    strokeWidthPx,
                                    strokeWidthPx,
                                    roundRect.right - roundRect.left - strokeWidthPx,
                                    roundRect.bottom - roundRect.top - strokeWidthPx,
                                    shrinkCornerRadius(strokeWidthPx, roundRect.topLeftCornerRadius),
                                    shrinkCornerRadius(strokeWidthPx, roundRect.topRightCornerRadius),
                                    shrinkCornerRadius(strokeWidthPx, roundRect.bottomRightCornerRadius),
                                    shrinkCornerRadius(strokeWidthPx, roundRect.bottomLeftCornerRadius)
                                )
                            )
                            // The result is written back into borderPath itself, replacing the
                            // full rounded rectangle.
                            borderPath.op(
                                borderPath,
                                innerPath,
                                PathOperation.Difference
                            )
                        }
                        drawWithCache.onDrawWithContent {
                            drawPath(borderPath, brush)
                            drawContent()
                        }
                    }
                }
                is Outline.Generic -> {
                    // A generic outline is filled when the stroke covers it, otherwise stroked
                    // inside it: the doubled stroke is clipped to the outline, as the ring above is
                    drawWithCache.onDrawWithContent {
                        if (fillArea) {
                            drawOutline(outline, brush)
                        } else {
                            clipPath(outline.path) {
                                // A stroke 2w wide spans w on each side of the path. The clip
                                // removes the outer half, which leaves a border w wide inside the
                                // outline.
                                drawPath(outline.path, brush, style = Stroke(width = strokeWidthPx * 2))
                            }
                        }
                        drawContent()
                    }
                }
            }
        } else {
            drawWithCache.onDrawWithContent { drawContent() }
        }
    }
}

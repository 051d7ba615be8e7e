/*
 * Builds platform Magnifier widgets from MagnifierSettings and wraps each one in a
 * MagnifierHandle, which applies zoom and position on every update. The system-default settings
 * use the plain Magnifier constructor, and any other settings go through Magnifier.Builder, which
 * sets only the values that are specified.
 */
package unnamed

import android.view.View
import android.widget.Magnifier
import kotlin.math.roundToInt

/** Implementation of magnifier using [android.widget.Magnifier]. */
object MagnifierPlatform : PlatformMagnifierFactory {
    /**
     * This reports support in every case.
     */
    override val isSupported: Boolean
        get() = true

    @Suppress("DEPRECATION")
    override fun createMagnifier(
        style: MagnifierSettings,
        view: View,
        density: DensityConverter,
        initialZoom: Float
    ): PlatformMagnifier {
        return if (style == MagnifierSettings.SYSTEM_DEFAULT) {
            val magnifier = Magnifier(view)
            MagnifierHandle(magnifier)
        } else {
            // NaN values and SizeValues.UNSPECIFIED mark settings that keep the builder's
            // defaults; the size is rounded to whole pixels.
            val sizePx = density.sizeToPx(style.size)
            val cornerRadiusPx = density.dpToPx(style.cornerRadius)
            val elevationPx = density.dpToPx(style.elevation)
            val magnifier = Magnifier.Builder(view).apply {
                if (sizePx != SizeValues.UNSPECIFIED) {
                    setSize(SizeValues.width(sizePx).roundToInt(), SizeValues.height(sizePx).roundToInt())
                }
                if (!cornerRadiusPx.isNaN()) {
                    setCornerRadius(cornerRadiusPx)
                }
                if (!elevationPx.isNaN()) {
                    setElevation(elevationPx)
                }
                if (!initialZoom.isNaN()) {
                    setInitialZoom(initialZoom)
                }
                // Clipping is always set, taking its value straight from the settings.
                setClippingEnabled(style.clippingEnabled)
            }.build()
            MagnifierHandle(magnifier)
        }
    }

    class MagnifierHandle(
        magnifier: Magnifier
    ) : BaseMagnifierFactory.Handle(magnifier) {

        /**
         * A NaN zoom keeps the current zoom. With a specified magnifierCenter the window is shown
         * there; otherwise only the source center is passed and the platform places the window.
         */
        override fun update(center: Long, zoom: Float, magnifierCenter: Long) {
            if (!zoom.isNaN()) {
                magnifier.setZoom(zoom)
            }
            if (GeometryChecks.isSpecified(magnifierCenter)) {
                magnifier.show(
                    OffsetValues.x(center),
                    OffsetValues.y(center),
                    OffsetValues.x(magnifierCenter),
                    OffsetValues.y(magnifierCenter)
                )
            } else {
                magnifier.show(OffsetValues.x(center), OffsetValues.y(center))
            }
        }
    }
}

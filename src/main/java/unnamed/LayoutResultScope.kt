/*
 * Defines a scope that turns a width, a height, alignment lines and a placement block into a
 * measured layout. LayoutHelper's static functions either build a DefaultMeasuredLayout directly
 * or hand off to the scope's own layout.
 */
package unnamed

interface LayoutResultScope : DensityScope {

    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<*, *>,
        placementBlock: Function1<*, *>,
    ): DefaultMeasuredLayout

    object LayoutHelper {
        @JvmStatic
        fun createLayoutResult(
            width: Int,
            height: Int,
            scope: LayoutResultScope,
            alignmentLines: Map<*, *>,
            placementBlock: Function1<*, *>,
        ): DefaultMeasuredLayout {
            // The scope is handed to the constructor along with the other arguments.
            return DefaultMeasuredLayout(width, height, scope, alignmentLines, placementBlock)
        }

        // Lays out without any alignment lines.
        @JvmStatic
        fun layoutWithoutLines(
            scope: LayoutResultScope,
            width: Int,
            height: Int,
            placementBlock: Function1<*, *>,
        ): MeasuredLayout {
            // The result is whatever the scope's layout returns, widened to MeasuredLayout.
            return scope.layout(width, height, emptyMap<Any?, Any?>(), placementBlock)
        }
    }
}

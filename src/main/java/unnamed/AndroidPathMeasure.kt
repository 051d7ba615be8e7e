/*
 * Adapts a platform PathMeasure to the PathMeasureWrapper interface by unwrapping each AndroidPath
 * to its inner platform path before delegating.
 */
package unnamed

import android.graphics.PathMeasure

internal class AndroidPathMeasure(@JvmField val internalPathMeasure: PathMeasure) : PathMeasureWrapper {

    override fun setPath(path: AndroidPath?) {
        // The path is measured open (forceClosed false), so no closing segment is added to its
        // length.
        internalPathMeasure.setPath(path?.path, false)
    }

    override fun getSegment(
        startDistance: Float,
        stopDistance: Float,
        destination: AndroidPath
    ): Boolean {
        if (destination !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        // With startWithMoveTo true, the extracted piece begins with a move to its start point.
        // The call returns false when the requested range is empty or has zero length.
        return internalPathMeasure.getSegment(
            startDistance,
            stopDistance,
            destination.path,
            true
        )
    }

    override fun getLength(): Float {
        return internalPathMeasure.length
    }
}

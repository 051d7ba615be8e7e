/*
 * Two-argument function object, shared through one instance, that passes the size to the
 * measurable's measureIntrinsic and returns that result.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IntrinsicSizeFunction2 : Lambda<Int>(2), (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(measurable: IntrinsicMeasurable, size: Int): Int = measurable.measureIntrinsic(size)

    companion object {
        val instance = IntrinsicSizeFunction2()
    }
}

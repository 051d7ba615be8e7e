/*
 * Threshold fixed at the midpoint: interpolate ignores scope and returns LayoutUtils.lerp of
 * offsetSize and fallbackSize at fraction 0.5.
 */
package unnamed

class FractionalThreshold : Threshold {
  val fraction: Float = 0.5f

  override fun interpolate(
    scope: BC,
    offsetSize: Float,
    fallbackSize: Float,
  ): Float {
    return LayoutUtils.lerp(offsetSize, fallbackSize, fraction)
  }

  /**
   * Because fraction is always 0.5, all instances are equal and share one hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FractionalThreshold) return false

    if (fraction.compareTo(other.fraction) != 0) return false

    return true
  }

  override fun hashCode(): Int {
    return fraction.hashCode()
  }

  override fun toString(): String {
    return "FractionalThreshold(fraction=$fraction)"
  }
}

/*
 * Packs two Float radii into one Long, with x in the high 32 bits and y in the low 32 bits.
 */
package unnamed

@JvmInline
value class CornerRadius(private val packedValue: Long)
{
  val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
  val y: Float get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

  companion object
  {
    val ZERO = uA1.a(0.0f, 0.0f)
  }

  override fun toString(): String
  {
    // Equal radii print as circular, otherwise as elliptical.
    return if (x == y)
    {
      "CornerRadius.circular(${vE.c(x)})"
    }
    else
    {
      "CornerRadius.elliptical(" +
          "${vE.c(x)}, " +
          "${vE.c(y)}" +
          ")"
    }
  }
}

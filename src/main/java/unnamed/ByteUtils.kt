/*
 * Static helpers for checking byte ranges and formatting bytes, exposed through JvmStatic and
 * JvmField for Java callers.
 */
package unnamed

object ByteUtils
{
  @JvmField
  val EMPTY: ih.a = ih.a()
  @JvmField
  val UNSET = -1234567890

  @JvmStatic
  fun regionMatches(
    source: ByteArray,
    sourceOffset: Int,
    otherOffset: Int,
    other: ByteArray,
    byteCount: Int
  ): Boolean
  {
    // Nothing checks the bounds, so an index past either array throws. A byteCount of 0 returns
    // true.
    for (i in 0 until byteCount)
    {
      if (source[i + sourceOffset] != other[i + otherOffset])
      {
        return false
      }
    }
    return true
  }

  @JvmStatic
  fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long)
  {
    // offset or byteCount is negative when either one has its sign bit set, so one test covers
    // both. size - offset avoids overflowing offset + byteCount.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount)
    {
      throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
  }

  @JvmStatic
  fun Xh.resolveUnset(i: Int) = if (i == UNSET) d() else i

  @JvmStatic
  fun Byte.toHex(): String
  {
    val digits = uA1.a
    val value = toInt()
    // Masking with 0xF drops the sign extension from toInt(). For example, byte -1 indexes digits
    // 15 and 15.
    return charArrayOf(digits[value shr 4 and 0xF], digits[value and 0xF]).concatToString()
  }

}

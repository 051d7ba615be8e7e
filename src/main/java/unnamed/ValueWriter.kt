/*
 * Appends values as text to a BufferSink; writeChar skips append and stores straight into the
 * sink's array.
 */
package unnamed

open class ValueWriter(@JvmField val sb: BufferSink) {

  var enabled = true

  open fun enable() {
    enabled = true
  }

  open fun disable() {
    enabled = false
  }

  open fun onBegin() {

  }

  open fun writeByte(v: Byte) {
    sb.append("$v")
  }

  fun writeChar(v: Char) {
    // Runs before the direct store at index size, which then advances size by one.
    sb.ensureCapacity(sb.size, 1)
    sb.array[sb.size++] = v
  }

  open fun writeInt(v: Int) {
    sb.append("$v")
  }

  open fun writeLong(v: Long) {
    sb.append("$v")
  }

  fun writeString(v: String) {
    sb.append("$v")
  }

  open fun writeShort(v: Short) {
    sb.append("$v")
  }

  open fun onEnd() {

  }
}

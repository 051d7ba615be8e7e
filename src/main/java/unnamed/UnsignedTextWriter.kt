/*
 * Writes integer values as decimal text read as unsigned, so a Byte of -1 is written as 255 and an
 * Int of -1 as 4294967295.
 */
package unnamed

import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class UnsignedTextWriter(sb: BufferSink) : ValueWriter(sb) {
    override fun writeByte(value: Byte) = writeString(value.toUByte().toString())
    override fun writeInt(value: Int) = writeString(value.toUInt().toString())
    override fun writeLong(value: Long) = writeString(value.toULong().toString())
    override fun writeShort(value: Short) = writeString(value.toUShort().toString())
}

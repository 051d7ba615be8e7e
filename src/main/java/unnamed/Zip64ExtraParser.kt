/*
 * Handles one ZIP extra field, acting only on the zip64 record (header ID 1). It rejects a
 * repeated or too-short record, then replaces each field still holding 0xffffffff with the next
 * little-endian 64-bit value, returning results through the shared Ref holders.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

class Zip64ExtraParser(
    private val zip64Seen: Ref.BooleanRef, private val minimumSize: Long, private val intChunkCode: Ref.LongRef,
    private val inputBlock: BufferedSource, private val secondField: Ref.LongRef, private val fieldType: Ref.LongRef,
) : (Int, Long) -> Unit {
    override fun invoke(headerID: Int, dataSize: Long) {
        if (headerID != 1) return
        if (zip64Seen.element) throw IOException("bad zip: zip64 extra repeated")
        zip64Seen.element = true
        if (dataSize < minimumSize) throw IOException("bad zip: zip64 extra too short")

        // Reads follow field order, so an unmarked field consumes no bytes.
        if (intChunkCode.element == 0xffffffffL) {
            intChunkCode.element = inputBlock.readLongLe()
        }

        if (secondField.element == 0xffffffffL) {
            secondField.element = inputBlock.readLongLe()
        } else {
            secondField.element = 0L
        }

        if (fieldType.element == 0xffffffffL) {
            fieldType.element = inputBlock.readLongLe()
            return
        }

        fieldType.element = 0L
    }
}

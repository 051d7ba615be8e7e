/*
 * Decodes a Base64 string into a Parcel and reads values from it in sequence, starting at position
 * zero. Each read moves the position forward, so calls must follow the order in which the values
 * were written.
 */
package unnamed

import android.os.Parcel
import android.util.Base64

class ParcelReader(base64: String) {
    val parcel: Parcel = Parcel.obtain()

    init {
        val byteArray = Base64.decode(base64, Base64.DEFAULT)
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
    }

    fun remaining(): Int = parcel.dataAvail()

    fun readFloat(): Float = parcel.readFloat()

    /**
     * A tag byte picks the unit: 1 is sp and 2 is em, and either is followed by a float value. Any
     * other tag returns UNSPECIFIED and reads no float.
     */
    fun readFontUnit(): Long {
        val target = parcel.readByte()
        val unit = when (target) {
            1.toByte() -> FontUnitType.SP
            2.toByte() -> FontUnitType.EM
            else -> 0L
        }

        return if (FontUnitType.isSame(unit, 0L)) {
            FontUnit.UNSPECIFIED
        } else {
            fontUnitOf(readFloat(), unit)
        }
    }
}

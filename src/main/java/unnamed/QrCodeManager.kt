/*
 * Renders text to a QR bitmap with ZXing: the text is encoded to a bit matrix, and each module is
 * then copied into a pixel.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a text (a 2FA otpauth URI, a deposit address) as a black-on-white QR code.
 */
class QrCodeManager {
    fun generateQrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE)
        // RGB_565 has no alpha channel, which suits the two opaque colours and takes half the
        // memory of ARGB_8888.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                // A set matrix bit becomes a black pixel and an unset one a white pixel.
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    private companion object {
        /**
         * The requested side length in pixels; the bitmap itself takes the matrix's actual width
         * and height.
         */
        const val SIZE = 512
    }
}

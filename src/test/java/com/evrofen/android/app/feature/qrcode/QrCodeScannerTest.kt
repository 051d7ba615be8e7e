/*
 * Runs the withdrawal recipient screen through to the QR scanner and back, with Robolectric's
 * camera shadow in place of the device camera. The test opens the recipient screen and taps the
 * address field's QR icon. It then opens the scanner with the intent that tap started and feeds
 * the camera one preview frame with a QR code drawn in by ZXing. The scanner must finish with
 * RESULT_OK, and the address field must end up holding only the address part of the scanned
 * payment URI. showFrame reaches the camera and preview through private fields of
 * BarcodeScannerView by reflection, so it depends on those field names.
 */
package com.evrofen.android.app.feature.qrcode

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.view.MotionEvent
import android.view.ViewGroup
import com.evrofen.android.AppScreens
import com.evrofen.android.R
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.feature.onboarding.getstarted.GetStartedActivity
import com.evrofen.android.client.response.Balance
import com.evrofen.android.widget.edittext.drawable.DrawableEditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.math.BigDecimal
import me.dm7.barcodescanner.core.BarcodeScannerView
import me.dm7.barcodescanner.core.CameraPreview
import me.dm7.barcodescanner.core.CameraWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowCamera
import unnamed.AssetRole

/**
 * The withdrawal recipient's QR scanner: Robolectric's camera plays the device (landscape, so the
 * frame is not rotated), and the test hands it a frame that shows a QR code.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "land")
class QrCodeScannerTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    /**
     * Looks only at fields declared on BarcodeScannerView itself, through an unchecked cast; it
     * yields null until the view has set the field, which lets app.settle poll it.
     */
    private fun <T> field(view: BarcodeScannerView, name: String): T? =
        BarcodeScannerView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(view) as T?

    /** The camera's next preview frame: white, with [text] as a QR code in the scanner's square. */
    private fun showFrame(scanner: Activity, text: String) {
        // The scanner's view is the first child of frameLayout.
        val view = scanner.findViewById<ViewGroup>(R.id.frameLayout).getChildAt(0) as BarcodeScannerView
        // Waits until the scanner has opened the camera; mCamera is the android.hardware.Camera
        // whose shadow takes the frame.
        val camera = app.settle { field<CameraWrapper>(view, "mCameraWrapper") }.mCamera
        // The preview surface comes up (Robolectric's surfaces never report one themselves).
        app.settle { field<CameraPreview>(view, "mPreview") }.showCameraPreview()
        val size = camera.parameters.previewSize
        // The framing rectangle in preview coordinates is where the scanner looks, so the code is
        // drawn inside it.
        val square = view.getFramingRectInPreview(size.width, size.height)
        // The shorter side, so a square code fits: for a 400×300 rectangle, side is 300.
        val side = minOf(square.width(), square.height())
        // ZXing gives a side×side BitMatrix in which true marks a dark module.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // A YUV 4:2:0 frame holds width×height luma bytes plus half as many chroma bytes: 640×480
        // gives 460800 bytes. Filling with -1 (0xFF) makes every pixel white.
        val frame = ByteArray(size.width * size.height * 3 / 2) { -1 }
        // Only the luma plane is drawn on: a dark module at (x, y) sets byte (top + y) × width +
        // left + x to 0, which is black.
        for (y in 0 until side) for (x in 0 until side) if (code[x, y]) frame[(square.top + y) * size.width + square.left + x] = 0
        // Hands the frame to the preview callback the scanner registered on the camera.
        shadowOf(camera).invokePreviewCallback(frame)
    }

    @Test
    fun theScannedAddressIsHandedBackToTheRecipientScreen() {
        app.signIn()
        // Camera permission granted up front, so no permission prompt stands in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Registers one back-facing camera with id 0 for the scanner to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val host = app.open(GetStartedActivity::class.java) as AbstractActivity
        // Opens the recipient screen for a balance of 1 btc and an amount of 0.1 through the app's
        // navigator.
        host.notifier.showWithdrawRecipient(AssetRole.BASE, Balance("btc", BigDecimal.ONE, BigDecimal.ONE), BigDecimal("0.1"))
        val recipient = app.next(host)
        val address = recipient.findViewById<DrawableEditText>(R.id.addressEditText)
        // A tap on the field's QR icon, at its right end.
        address.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, address.width - 49f, 10f, 0))
        val scan = app.nextIntent(recipient)
        // Robolectric does not start the activity on its own, so the scanner is opened with the
        // very intent the tap produced.
        val scanner = app.open(QrCodeScannerActivity::class.java, scan)
        // The payload is a payment URI with a scheme and an amount query; only its address part is
        // expected in the field.
        showFrame(scanner, "bitcoin:bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq?amount=0.1")
        // Waits until decoding the frame has made the scanner finish.
        app.settle { scanner.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // Delivers the scanner's result code and data to the recipient screen as the system would
        // after the scanner closes.
        shadowOf(recipient).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        app.settle { address.text.toString().takeIf { it == "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq" } }
    }
}

/*
 * Runs a camera barcode scanner inside the layout's frame and hands decoded text back to the
 * caller. The scanner view is built once in onCreate with the square finder overlay. Each resume
 * sets this activity as the result handler and starts the camera, and each pause stops it, so the
 * camera runs only while the screen is in the foreground; decoded results arrive through
 * handleResult.
 */
package com.evrofen.android.app.feature.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.zxing.Result
import com.evrofen.android.databinding.ActivityQrCodeScannerBinding
import dagger.hilt.android.AndroidEntryPoint
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class QrCodeScannerActivity : Hilt_QrCodeScannerActivity(), ZXingScannerView.ResultHandler {

    private val binding by ViewBindingDelegate(ActivityQrCodeScannerBinding::class.java, this)
    private lateinit var scannerView: ZXingScannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scanner view that uses the custom square finder
        scannerView = object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return QrCodeFinderView(context)
            }
        }
        scannerView.setAspectTolerance(0.5f)
        // The scanner view is created in code, so the layout only supplies the container frame.
        binding.frameLayout.addView(scannerView)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startCamera in onResume, releasing the camera whenever the activity leaves
        // the foreground.
        scannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on every resume, before the camera starts, so results after a
        // pause still reach handleResult.
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    /**
     * Decoded text is passed on under "result_extra"; a null text closes the screen instead.
     */
    override fun handleResult(rawResult: Result) {
        val text = rawResult.text
        if (text != null) {
            val intent = Intent().apply {
                putExtra("result_extra", text)
            }
            // The caller reads the text back from this intent under the same "result_extra" key.
            notifier.finishWithResult(intent)
        } else {
            notifier.close()
        }
    }
}

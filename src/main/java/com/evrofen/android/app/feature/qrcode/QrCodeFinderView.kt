package com.evrofen.android.app.feature.qrcode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.evrofen.android.R
import me.dm7.barcodescanner.core.ViewFinderView
import unnamed.resolveColor

class QrCodeFinderView : ViewFinderView {
    /**
     * Only this constructor applies the custom styling; the attrs constructor keeps the library
     * defaults.
     */
    constructor(context: Context) : super(context) {
        setLaserEnabled(false)
        setBorderColor(resolveColor(R.color.primary_mint, context))
        setLaserColor(Color.GREEN)
        setLaserEnabled(false)
        setMaskColor(resolveColor(R.color.primary_navy, context))
        setBorderCornerRounded(false)
        setSquareViewFinder(true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}

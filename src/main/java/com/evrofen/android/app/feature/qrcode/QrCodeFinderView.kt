/*
 * Square scanner finder overlay with a mint border over a navy mask, square corners and the laser
 * turned off; colours come from app resources.
 */
package com.evrofen.android.app.feature.qrcode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.evrofen.android.R
import me.dm7.barcodescanner.core.ViewFinderView
import androidx.core.content.ContextCompat

class QrCodeFinderView : ViewFinderView {
    constructor(context: Context) : super(context) {
        setLaserEnabled(false)
        setBorderColor(ContextCompat.getColor(context, R.color.primary_mint))
        setLaserColor(Color.GREEN)
        setLaserEnabled(false)
        setMaskColor(ContextCompat.getColor(context, R.color.primary_navy))
        setBorderCornerRounded(false)
        setSquareViewFinder(true)
    }

    /**
     * Inflation from XML uses this constructor, which applies none of the styling above.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}

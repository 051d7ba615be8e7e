/*
 * Adds no behaviour to AppCompatEditText; it only forwards the three standard view constructors,
 * and layout inflation uses the two-argument one.
 */
package com.evrofen.android.widget.edittext.pin

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text field for a numeric one-time code (2FA and withdraw verification screens).
 */
class PinEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

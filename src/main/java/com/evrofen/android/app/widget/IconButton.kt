/*
 * A subclass of AppCompatButton that adds no behaviour of its own, only the three standard view
 * constructors.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A key that shows an icon rather than a label, such as the number pad's backspace. It is a
 * Button, so it sits in one list with the digit keys.
 */
class IconButton : AppCompatButton {
    constructor(context: Context) : super(context)
    /**
     * This is the constructor layout inflation calls, so the view can be declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

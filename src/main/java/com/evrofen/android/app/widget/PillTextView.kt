/*
 * Text view drawn as an outlined pill whose text and border share one color. That color is read
 * from the PillView styleable at index 1, with primary_mint as the default.
 */
package com.evrofen.android.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evrofen.android.R
import androidx.core.content.ContextCompat

@SuppressLint("CustomViewStyleable")
class PillTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PillView, 0, 0)
        try {
            val color = array.getColor(1, ContextCompat.getColor(context, R.color.primary_mint))
            setTextColor(color)
            // mutate keeps the stroke change from reaching other users of the same drawable. The
            // cast requires bg_rectangle_green to be a GradientDrawable and throws otherwise,
            // including when the lookup returns null.
            val gradientDrawable = ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green)?.mutate() as GradientDrawable
            // Border width is the dp_1 dimension converted to pixels for this screen.
            gradientDrawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.dp_1), color)
            setBackgroundDrawable(gradientDrawable)
        } finally {
            array.recycle()
        }
    }
}

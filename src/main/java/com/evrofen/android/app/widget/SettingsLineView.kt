/*
 * Clickable settings row that inflates view_settings_line into itself and takes its label text and
 * color from XML; set changes the label afterwards.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewSettingsLineBinding
import androidx.core.content.ContextCompat

class SettingsLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding: ViewSettingsLineBinding

    init {
        binding = ViewSettingsLineBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.view_settings_line, this)
        )
        // Index 0 is the label text and index 1 its color, which defaults to text_first; an absent
        // text attribute leaves the label empty.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingsLineView, 0, 0)
        try {
            binding.labelTextView.run {
                setTextColor(array.getColor(1, ContextCompat.getColor(context, R.color.text_first)))
                text = array.getText(0)
            }
        } finally {
            array.recycle()
        }
        // Lets the whole row take clicks and pressed state, not only its children.
        isClickable = true
    }

    fun set(label: String) {
        binding.labelTextView.text = label
    }

}

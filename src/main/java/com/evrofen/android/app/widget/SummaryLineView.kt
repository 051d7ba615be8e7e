/*
 * Label/value row. init reads the SummaryLineView styleable: index 1 is a text colour applied to
 * both texts, and index 0 is the label text. The two set overloads then update either the label
 * and value together or only the value.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewSummaryLineBinding

class SummaryLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewSummaryLineBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_summary_line, this))

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SummaryLineView, 0, 0)

        try {
            // Falls back to -0x1 when the colour attribute is not set in XML.
            val titleTextColor = typedArray.getColor(1, -0x1)
            binding.labelTextView.setTextColor(titleTextColor)
            binding.valueTextView.setTextColor(titleTextColor)

            // If the label attribute is absent, getText returns null and the label stays empty.
            val text = typedArray.getText(0)
            binding.labelTextView.text = text
        } finally {
            // Recycling happens in finally, so the TypedArray is released even if reading an
            // attribute throws.
            typedArray.recycle()
        }
    }

    fun set(label: String, value: String) = binding.run {
        labelTextView.text = label
        valueTextView.text = value
    }

    /**
     * Leaves the label from XML or from an earlier set(label, value) unchanged.
     */
    fun set(value: String) = binding.run {
        valueTextView.text = value
    }
}

/*
 * A clickable title-and-subtitle row whose texts and text colors come from the ListTileView XML
 * attributes and can later be replaced from code with set.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewListTileBinding
import androidx.core.content.ContextCompat

class ListTileView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private val binding = ViewListTileBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_list_tile, this)
    )

    init {
        // With null attrs no attribute is present, so every lookup below falls back to its
        // default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListTileView, 0, 0)
        try {
            // Indices within the ListTileView styleable
            val titleTint = typedArray.getColor(3, ContextCompat.getColor(context, R.color.white))
            // If the attributes are absent, the title is white and the subtitle uses text_first.
            val subTitleTint = typedArray.getColor(1, ContextCompat.getColor(context, R.color.text_first))

            binding.titleTextView.setTextColor(titleTint)
            binding.subTitleTextView.setTextColor(subTitleTint)

            // getText returns null for an absent attribute, which leaves that TextView empty.
            val title = typedArray.getText(2)
            val subTitle = typedArray.getText(0)

            binding.titleTextView.text = title
            binding.subTitleTextView.text = subTitle
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            typedArray.recycle()
        }

        // This makes the row react to presses even before any click listener is attached.
        isClickable = true
    }

    /**
     * Only the texts change; the colors read from the attributes stay.
     */
    fun set(title: String, subTitle: String) {
        binding.titleTextView.text = title
        binding.subTitleTextView.text = subTitle
    }
}

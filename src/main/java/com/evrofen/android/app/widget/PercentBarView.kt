/*
 * Shows a two-part bar whose split follows a percentage, using the layout weights of the left and
 * right views from view_percent_bar.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewPercentBarBinding

class PercentBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: ViewPercentBarBinding

    init {
        binding = ViewPercentBarBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_percent_bar, this))
    }

    /**
     * The two weights always sum to 100, so percent 30 gives the left part 30 and the right part
     * 70 of the space. Values outside 0 to 100 throw IllegalArgumentException before anything
     * changes.
     */
    fun set(percent: Int) {
        require(percent in 0..100) { "Percent must be between [0, 100], found=$percent" }
        binding.left.run {
            // The cast requires both views to sit in a LinearLayout; reassigning layoutParams
            // makes the new weight apply on the next layout pass.
            val leftParams = layoutParams as LayoutParams
            leftParams.weight = percent.toFloat()
            layoutParams = leftParams
        }
        binding.right.run {
            val leftParams = layoutParams as LayoutParams
            leftParams.weight = 100 - percent.toFloat()
            layoutParams = leftParams
        }
        invalidate()
    }
}

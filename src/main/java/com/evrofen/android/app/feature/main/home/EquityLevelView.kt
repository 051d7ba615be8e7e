/*
 * Shows a ratio as a one-decimal percentage whose text colour and icon are chosen by thresholds.
 * Values that are NaN or infinite show a dash in a neutral colour, and the icon is hidden.
 */
package com.evrofen.android.app.feature.main.home

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewEquityLevelBinding
import java.text.NumberFormat
import java.util.Locale
import unnamed.LevelLabelClickListener

class EquityLevelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewEquityLevelBinding.bind(inflate(context, R.layout.view_equity_level, this))

    init {
        orientation = HORIZONTAL
    }

    fun updateLevel(level: Float) {
        // Thresholds are inclusive: 0.3 gives mint and the high icon, 0.15 gives yellow and the
        // medium icon, and 0.05 gives red and the low icon. NaN fails both comparisons and lands
        // in the last branch.
        val (colorRes, imageRes) = when {
            level.toDouble() >= 0.25 -> R.color.primary_mint to R.drawable.ic_equity_high
            level.toDouble() >= 0.1 -> R.color.yellow_primary to R.drawable.ic_equity_medium
            else -> R.color.red_primary to R.drawable.ic_equity_low
        }
        val isValid = !(level.isInfinite() || level.isNaN())

        with(binding) {
            equityLevelInfoImageView.isVisible = isValid
            equityLevelTextView.text = if (isValid) {
                // The US locale fixes the symbols and digits, so 0.1234 formats as 12.3%.
                val percentFormat = NumberFormat.getPercentInstance(Locale.US)
                percentFormat.minimumFractionDigits = 1
                percentFormat.maximumFractionDigits = 1
                percentFormat.format(level.toDouble())
            } else "-"
            equityLevelTextView.setTextColor(ContextCompat.getColor(context, if (isValid) colorRes else R.color.secondary_blue_60))
            // The icon is set even for an invalid level, but the view stays hidden in that case.
            equityLevelInfoImageView.setImageResource(imageRes)
            // The listener is replaced on every update.
            equityLevelLabelTextView.setOnClickListener(LevelLabelClickListener(this@EquityLevelView, 1))
        }
    }

}

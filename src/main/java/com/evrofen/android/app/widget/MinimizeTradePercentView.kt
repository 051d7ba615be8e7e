/*
 * A horizontal row of five percent shortcuts with dividers between them that emits a fraction to
 * percentSubject when one is tapped. Each TextView's click stream is mapped to its fixed fraction
 * and subscribed straight into the shared subject, so the latest tap is replayed to new
 * subscribers and nothing is emitted before the first tap.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewMinimizeTradePercentBinding
import io.reactivex.subjects.BehaviorSubject
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView

class MinimizeTradePercentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val percentSubject: BehaviorSubject<Double> = BehaviorSubject.create()

    init {
        val binding = ViewMinimizeTradePercentBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.view_minimize_trade_percent, this)
        )

        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.bg_divider)

        // Values are fractions of one, so twenty-five percent is 0.25 and max is 1.0.
        binding.tenPercentTextView.bindPercentClick(0.1)
        binding.twentyFivePercentTextView.bindPercentClick(0.25)
        binding.fiftyPercentTextView.bindPercentClick(0.5)
        binding.seventyFivePercentTextView.bindPercentClick(0.75)
        binding.maxPercentTextView.bindPercentClick(1.0)
    }

    /**
     * All five views feed the same subject, so the emitted fraction is the only sign of which view
     * was tapped.
     */
    private fun TextView.bindPercentClick(value: Double) {
        RxView.clicks(this).map(AnyToUnit)
                .map { value }
                .subscribe(percentSubject)
    }
}

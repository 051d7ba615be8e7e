/*
 * Shows a horizontal row of preset amount buttons and emits the fraction tied to whichever one is
 * clicked. Each TextView is wired once in init through bindPercent, which maps its clicks to a
 * constant Double with PercentClickMapper and feeds them into percentSubject.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewTradePercentBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import io.reactivex.subjects.BehaviorSubject
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.RxView

class TradePercentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Replays the most recent clicked fraction to new subscribers. It stays empty until a button
     * is clicked.
     */
    val percentSubject: BehaviorSubject<Double>

    init {
        val binding = ViewTradePercentBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_trade_percent, this))
        percentSubject = BehaviorSubject.create<Double>()
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.bg_divider)

        // Values are fractions of one, not percents: 0.02 is the two percent choice and the max
        // button sends 1.0.
        binding.twoPercentTextView.bindPercent(0.02)
        binding.fivePercentTextView.bindPercent(0.05)
        binding.tenPercentTextView.bindPercent(0.10)
        binding.twentyFivePercentTextView.bindPercent(0.25)
        binding.fiftyPercentTextView.bindPercent(0.50)
        binding.seventyFivePercentTextView.bindPercent(0.75)
        binding.maxPercentTextView.bindPercent(1.0)
    }

    private fun TextView.bindPercent(d: Double) {
        RxView.clicks(this)
            .map(AnyToUnit)
            .map(PercentClickMapper(d))
            .subscribe(percentSubject)
    }

    /**
     * A function object that ignores its Unit input and returns the fraction it was built with, so
     * each button sends its own constant.
     */
    class PercentClickMapper(private val d: Double) : (Unit) -> Double {
        override fun invoke(p1: Unit): Double {
            return d
        }

    }
}

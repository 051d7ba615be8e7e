/*
 * A horizontally scrolling row of account metrics with no visible scrollbar. Each of its four
 * labels gets a click listener built from this view and a number. showInfoDialog opens a dialog
 * that shows a metric's name as the title and its description as the message. The binding is
 * public, so callers can fill in the values.
 */
package com.evrofen.android.app.feature.main.home

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import com.afollestad.materialdialogs.MaterialDialog
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewEquityExposureBinding
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher3
import unnamed.ClickHandler
import unnamed.DispatchingClickListener

class EquityView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    val binding = ViewEquityExposureBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_equity_exposure, this))

    init {
        setHorizontalScrollBarEnabled(false)

        with(binding) {
            exposureLabelTextView.setOnClickListener(ClickHandler(this@EquityView, 4))
            availableExposureLabelTextView.setOnClickListener(ClickDispatcher(this@EquityView, 4))
            equityLabelTextView.setOnClickListener(ClickDispatcher3(this@EquityView, 2))
            exposureLimitLabelTextView.setOnClickListener(DispatchingClickListener(this@EquityView, 1))
        }
    }

    fun showInfoDialog(metric: AccountMetric) {
        // The message colour is set inside the message block, after the dialog's own text view
        // exists. The context is qualified because this block has its own receiver.
        MaterialDialog(context).show {
            title(text = metric.name)
            message(text = metric.description) {
                messageTextView.setTextColor(ContextCompat.getColor(this@EquityView.context, R.color.secondary_cement_70))
            }
            // No callback is attached to this button here.
            positiveButton(text = "Learn More")
        }
    }

}

/*
 * Builds a row of equal-width labels, one per ChartTimePeriod, and tracks the chosen period in a
 * BehaviorSubject that starts at ONE_HOUR. Each label gets a PeriodClickListener holding this view
 * and its period. Every value the subject emits recolours the labels: white for the label whose
 * text equals that period's title, and text_third for the rest. Outside code reads
 * periodObservable, which hides the subject so that it cannot push values itself.
 */
package com.evrofen.android.app.feature.currency.chart.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrofen.android.R
import io.reactivex.subjects.BehaviorSubject
import unnamed.ChartTimePeriod
import io.reactivex.Observable
import unnamed.PeriodClickListener

internal class PeriodSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_PERIOD_INDEX = 0
    }

    /**
     * Because a BehaviorSubject replays its latest value, the subscription in init highlights
     * ONE_HOUR straight away.
     */
    val periodSubject = BehaviorSubject.createDefault(ChartTimePeriod.ONE_HOUR)

    val periodObservable: Observable<ChartTimePeriod> = periodSubject.hide()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Clearing the children first means every child is one of the labels added below, which
        // the TextView casts in the highlight loop rely on.
        removeAllViews()
        ChartTimePeriod.values().run {
            // A weightSum equal to the period count, with each label at width 0 and weight 1,
            // gives every label 1/count of the row. For example, 5 periods give each label a fifth
            // of the width.
            weightSum = size.toFloat()
            forEach { period ->
                val textView =
                    LayoutInflater.from(context).inflate(R.layout.view_period_text, null, false)
                            as TextView
                textView.text = period.title
                textView.layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f)
                textView.setTextColor(textView.context.getColor(R.color.text_third))
                textView.setOnClickListener(PeriodClickListener(this@PeriodSelectionView, period))
                addView(textView)
            }
        }
        // Highlight the label of the currently selected period
        periodSubject.doOnNext {
            for (i in 0 until childCount) {
                val textView = getChildAt(i) as TextView
                if (textView.text == it.title) {
                    textView.setTextColor(context.getColor(android.R.color.white))
                } else {
                    textView.setTextColor(context.getColor(R.color.text_third))
                }
            }
        }.subscribe()
    }

}

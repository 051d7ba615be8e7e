/*
 * Each call flips a shared chart-type flag, swaps the button icon to match, and returns the new
 * flag.
 */
package com.evrofen.android.app.feature.currency.chart

import android.widget.ImageButton
import com.evrofen.android.R
import kotlin.jvm.internal.Ref

class ChartTypeToggle(
    private val toggleState: Ref.BooleanRef,
    private val button: ImageButton

) : (Unit) -> Boolean {

    override operator fun invoke(it: Unit): Boolean {

        toggleState.element = !toggleState.element

        // A true flag shows the line icon and false shows the candle icon; for example, false
        // flips to true, shows ic_chart_line and returns true.
        if (toggleState.element) {
            button.setImageResource(R.drawable.ic_chart_line)
        } else {
            button.setImageResource(R.drawable.ic_chart_candle)
        }

        return toggleState.element
    }

}

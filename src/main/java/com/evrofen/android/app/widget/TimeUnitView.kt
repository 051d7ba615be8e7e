/*
 * Numeric input for a single TimeUnit named by an XML attribute. init shows the unit's label and
 * adds a length filter and an IntRangeInputFilter built from rangeFor. valueChanges turns each
 * edit of the text field into an Option<Int>. The companion functions map every TimeUnit constant
 * to a range and a label.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewTimeUnitBinding
import java.util.concurrent.TimeUnit
import unnamed.IntRangeInputFilter
import unnamed.Logger
import unnamed.Option.None
import io.reactivex.Observable
import unnamed.Option
import com.jakewharton.rxbinding2.widget.RxTextView

class TimeUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ViewTimeUnitBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_time_unit, this))

    init {
        val ourAttributes = context.obtainStyledAttributes(attrs, R.styleable.TimeUnitView, 0, 0)
        try {
            // The attribute is uppercased before valueOf, so "minutes" maps to MINUTES. A missing
            // attribute (!!) or an unknown name throws, and the catch below then logs it, leaving
            // the field without filters.
            val ourTimeUnit = ourAttributes.getString(0)!!.uppercase().let(TimeUnit::valueOf)
            binding.unitTextView.text = unitLabel(ourTimeUnit)
            // The Pair is destructured, so for HOURS min is 0 and max is 23.
            val (min, max) = rangeFor(ourTimeUnit)

            // Max length is 3 digits for days, 2 digits for seconds, minutes and hours
            val maxLen = when (ourTimeUnit) {
                TimeUnit.DAYS -> 3
                TimeUnit.SECONDS, TimeUnit.MINUTES, TimeUnit.HOURS -> 2
                else -> Int.MAX_VALUE
            }

            // Both filters are installed together. For HOURS, input is limited to 2 characters and
            // IntRangeInputFilter receives 0 and 23.
            binding.timeEditText.filters = arrayOf(
                InputFilter.LengthFilter(maxLen),
                IntRangeInputFilter(min, max),
            )
        } catch (e: Exception) {
            Logger.logException(e)
        } finally {
            // Recycling happens in finally, so the attributes are released even on the caught
            // failure path.
            ourAttributes.recycle()
        }
    }

    /**
     * Emits on each text change of timeEditText. Text that does not parse as an Int becomes None.
     */
    fun valueChanges(): Observable<Option<Int>> = RxTextView.textChanges(binding.timeEditText)
        .map { chars ->
            try {
                // toInt never returns null, so this always wraps a value. Empty text or a number
                // beyond Int range throws instead and becomes None.
                Option.fromNullable(chars.toString().toInt())
            } catch (ex: Exception) {
                None
            }
        }

    companion object {
        fun rangeFor(unit: TimeUnit) = when (unit) {
            TimeUnit.SECONDS -> 0 to 59
            TimeUnit.MINUTES -> 0 to 59
            TimeUnit.HOURS -> 0 to 23
            TimeUnit.DAYS -> 0 to 9999

            // Sub-second units get the full Int range as their bounds.
            TimeUnit.NANOSECONDS,
            TimeUnit.MICROSECONDS,
            TimeUnit.MILLISECONDS,
            -> Int.MIN_VALUE to Int.MAX_VALUE
        }

        fun unitLabel(unit: TimeUnit) = when (unit) {
            TimeUnit.SECONDS -> "Sec"
            TimeUnit.MINUTES -> "Mins"
            TimeUnit.HOURS -> "Hours"
            TimeUnit.DAYS -> "Days"
            TimeUnit.NANOSECONDS,
            TimeUnit.MICROSECONDS,
            TimeUnit.MILLISECONDS,
            -> unit.name.lowercase().capitalize()
        }

        private const val DEFAULT_FLAGS = 0
    }
}

/*
 * A two-button toggle between a quote-currency choice and a percent choice that publishes true for
 * quote and false for percent through selectionSubject. Each button's clicks are mapped to that
 * button's fixed Boolean, restyle both buttons through updateSelection, and are then pushed into
 * the subject. Startup styles the quote button as selected but pushes no value, so subscribers get
 * nothing until the first click.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewDollarPercentCompoundButtonBinding
import io.reactivex.subjects.BehaviorSubject
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import unnamed.isDollarCurrency

class DollarPercentCompoundButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyle) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val binding = ViewDollarPercentCompoundButtonBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_dollar_percent_compound_button, this)
    )
    val selectionSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    init {
        // Restyling in doOnNext runs before the subject emits, so observers already see the new
        // button state when they react.
        RxView.clicks(binding.quoteButton).map(AnyToUnit)
                .map { true }
                .doOnNext {
                    updateSelection(it)
                }
                .subscribe(selectionSubject)

        RxView.clicks(binding.percentButton).map(AnyToUnit)
                .map { false }
                .doOnNext {
                    updateSelection(it)
                }
                .subscribe(selectionSubject)

        updateSelection(true)
    }

    /**
     * Exactly one button gets the selected background and the other the neutral one, so the pair
     * always shows a single active choice.
     */
    private fun updateSelection(value: Boolean) {
        if (value) {
            binding.quoteButton.setBackgroundResource(R.drawable.bg_rectangle_selected)
            binding.percentButton.setBackgroundResource(R.drawable.bg_rectangle_neutral)
        } else {
            binding.percentButton.setBackgroundResource(R.drawable.bg_rectangle_selected)
            binding.quoteButton.setBackgroundResource(R.drawable.bg_rectangle_neutral)
        }
    }

    fun setQuote(quote: String) {
        // A dollar currency shows "$", and any other quote shows its first character, so "EUR"
        // becomes "E"; first() throws NoSuchElementException for an empty quote that is not
        // treated as dollar.
        binding.quoteButton.text = if (quote.isDollarCurrency()) "$" else quote.first().toString()
    }
}

/*
 * Builds a row of currency chips from a list and highlights the chip that matches a default
 * currency. The default currency arrives through a private PublishSubject that init subscribes to,
 * so each setDefaultCurrency call restyles the chips synchronously on the calling thread.
 * Highlighting only affects chips that exist when it runs, so call setCurrencyList first. Calling
 * setCurrencyList again rebuilds the chips with their layout defaults and does not re-apply the
 * highlight. Chip clicks go to CurrencyClickListener, which is built with this view and the raw
 * currency string.
 */
package com.evrofen.android.app.feature.main.home

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewFilterCurrencyGroupBinding
import unnamed.CurrencyClickListener
import io.reactivex.subjects.PublishSubject

class FilterCurrencyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val binding = ViewFilterCurrencyGroupBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_filter_currency_group, this))

    /**
     * The subject replays nothing, so a value has effect only because the subscription below
     * already exists.
     */
    private val defaultCurrencySubject = PublishSubject.create<String>()

    /**
     * The quote currency the user picked by tapping its chip.
     */
    val selectedCurrency: PublishSubject<String> = PublishSubject.create()

    private val currencies = mutableListOf<String>()

    init {
        binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_navy))

        // Highlights the chip that matches the selected currency
        defaultCurrencySubject.doOnNext { currency ->
            for (i in 0 until binding.currencyGroupLinearLayout.childCount) {
                // The cast throws a ClassCastException if the group ever holds a child that is not
                // a TextView.
                val child = binding.currencyGroupLinearLayout.getChildAt(i) as TextView
                // Both sides are uppercased, so "usd" matches the chip showing "USD". Duplicate
                // entries in the list would all be highlighted.
                if (child.text == currency.uppercase()) {
                    child.setTextColor(ContextCompat.getColor(context, R.color.white))
                    child.setBackgroundResource(R.drawable.bg_filter_currency_selected)
                }
                else {
                    child.setTextColor(ContextCompat.getColor(context, R.color.primary_navy_40))
                    // A resource id of 0 clears the background of every chip that does not match.
                    child.setBackgroundResource(0)
                }
            }
        }.subscribe()
    }

    fun setCurrencyList(currencies: List<String>) {
        this.currencies.clear()
        this.currencies.addAll(currencies)

        // Old chips are removed first, so repeated calls replace the row instead of adding to it.
        binding.currencyGroupLinearLayout.removeAllViews()
        currencies.forEach { currency ->
            val textView = LayoutInflater.from(context).inflate(R.layout.view_filter_currency, null, false) as TextView
            textView.text = currency.uppercase()
            // The listener gets the currency in its original case, while the chip displays it
            // uppercased.
            textView.setOnClickListener(CurrencyClickListener(0, this, currency))
            binding.currencyGroupLinearLayout.addView(textView)
        }
    }

    fun setDefaultCurrency(currency: String) {
        defaultCurrencySubject.onNext(currency)
    }

}

/*
 * Shows a two-button buy/sell toggle and publishes the chosen order side. Clicks on each button
 * become a fixed OrderSide and pass through updateSide before they reach sideRelay, so the
 * highlighted button and the last emitted side change together. The view starts with BUY
 * highlighted, but sideRelay holds no value until the first click.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewTradeCompoundButtonBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import io.reactivex.subjects.BehaviorSubject
import unnamed.OrderSide
import com.jakewharton.rxbinding2.view.RxView

class TradeCompoundButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTradeCompoundButtonBinding

    /**
     * Replays the latest clicked side to each new subscriber. Both button click streams feed it.
     */
    val sideRelay: BehaviorSubject<OrderSide>

    init {
        binding = ViewTradeCompoundButtonBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_trade_compound_button, this))

        sideRelay = BehaviorSubject.create<OrderSide>()

        RxView.clicks(binding.buyButton)
            .map(AnyToUnit)
            .map { OrderSide.BUY }
            .doOnNext { updateSide(it) }
            .subscribe(sideRelay)
        RxView.clicks(binding.sellButton)
            .map(AnyToUnit)
            .map { OrderSide.SELL }
            .doOnNext { updateSide(it) }
            .subscribe(sideRelay)

        updateSide(OrderSide.BUY)
    }

    /**
     * Calling this directly only swaps the button backgrounds and never emits on sideRelay. Any
     * side other than BUY highlights the sell button.
     */
    fun updateSide(side: OrderSide) {
        if (side == OrderSide.BUY) {
            binding.buyButton.setBackgroundResource(R.drawable.bg_rectangle_buy)
            binding.sellButton.setBackgroundResource(R.drawable.bg_rectangle_neutral)
        } else {
            binding.sellButton.setBackgroundResource(R.drawable.bg_rectangle_sell)
            binding.buyButton.setBackgroundResource(R.drawable.bg_rectangle_neutral)
        }
    }
}

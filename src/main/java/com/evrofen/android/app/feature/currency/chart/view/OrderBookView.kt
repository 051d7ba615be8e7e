/*
 * Renders the order book panel: two recycler lists for bids and asks, plus spread, current price,
 * quote header and a direction icon. Each list's adapter is created lazily on the first set call.
 * That first call also attaches a vertical layout manager, an item animator and the adapter to the
 * matching RecyclerView. Every later set call reuses both adapters and pushes one SetOrderBook
 * snapshot into the lists and header views. The lazy holders use no locking, so set must always be
 * called from a single thread.
 */
package com.evrofen.android.app.feature.currency.chart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.client.response.PriceDirection
import com.evrofen.android.databinding.ViewOrderBookBinding
import java.util.Locale
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import unnamed.OrderBookAdapter

internal class OrderBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the root attaches the layout's views directly to this LinearLayout,
     * and bind then finds them among its children.
     */
    private val binding = ViewOrderBookBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_order_book, this)
    )

    /**
     * The orderBookAdapter@ label lets the inner apply, whose receiver is the RecyclerView, refer
     * to the new adapter. The RecyclerView is only configured when value is first read in set.
     */
    private val bidsAdapter: Lazy<OrderBookAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        OrderBookAdapter().apply orderBookAdapter@{
            binding.buyRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                itemAnimator = DefaultItemAnimator()
                adapter = this@orderBookAdapter
            }
        }
    }

    /**
     * The same lazy setup as for bids, applied to the sell list.
     */
    private val asksAdapter = lazy(LazyThreadSafetyMode.NONE) {
        OrderBookAdapter().apply orderBookAdapter@{
            binding.sellRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                itemAnimator = DefaultItemAnimator()
                adapter = this@orderBookAdapter
            }
        }
    }

    fun set(state: ChartAction.SetOrderBook) {
        bidsAdapter.value.submit(state.buys)
        asksAdapter.value.submit(state.sells)

        binding.spreadTextView.text =
            context.getString(R.string.activity_currency_chart_us_spread, state.spreadUsd)
        binding.currentPriceTextView.text = state.price
        // Upper-casing with Locale.ROOT keeps the quote unaffected by device-locale casing rules,
        // such as the Turkish dotted i.
        binding.priceTextView.text = String.format(
            context.getString(R.string.activity_currency_chart_header_price),
            state.quote.uppercase(Locale.ROOT)
        )
        // Any other direction leaves the icon showing whatever image an earlier call set.
        when (state.direction) {
            PriceDirection.UP -> binding.priceDirectionImageView.setImageResource(R.drawable.ic_price_up)
            PriceDirection.DOWN -> binding.priceDirectionImageView.setImageResource(R.drawable.ic_price_down)
            else -> {}
        }
    }
}

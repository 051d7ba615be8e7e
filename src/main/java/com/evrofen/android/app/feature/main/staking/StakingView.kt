/*
 * Shows staking data in two parts: a vertical list of active stakes and a table of past staking
 * transactions. Inflating the layout connects the list to the active adapter, with a divider
 * between items, and connects the table to the history adapter, with its corner view and
 * separators hidden. Callers then push data through setActive and setHistory, which only pass new
 * items on to those adapters. Each history row is built from a transaction's fields as display
 * cells.
 */
package com.evrofen.android.app.feature.main.staking

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.R
import com.evrofen.android.client.model.StakingTransaction
import com.evrofen.android.databinding.ViewMainStakingBinding
import java.math.BigDecimal
import java.util.Locale
import unnamed.ActiveStakingItem
import unnamed.CurrencyFormatter
import unnamed.DateFormats
import unnamed.HistoryStakeCell
import unnamed.HistoryStakeAdapter
import unnamed.StakingAdapter

class StakingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Both adapters are declared above binding so they already exist when its apply block attaches
     * them; declared after it, they would still be null there.
     */
    val activeAdapter = StakingAdapter()

    private val historyAdapter = HistoryStakeAdapter()

    val binding: ViewMainStakingBinding = ViewMainStakingBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_main_staking, this)
    ).apply {
        val recyclerView = activeStakingRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val divider = DividerItemDecoration(
            context,
            (recyclerView.layoutManager as LinearLayoutManager).orientation
        )
        // The drawable lookup is forced non-null with !!, so if the divider resource does not
        // resolve, constructing the view throws.
        divider.setDrawable(
            ContextCompat.getDrawable(context, R.drawable.bg_divider_recyclerview)!!
        )
        recyclerView.addItemDecoration(divider)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = activeAdapter

        val table = historyTable
        table.setShowCornerView(false)
        table.setShowVerticalSeparators(false)
        table.setShowHorizontalSeparators(false)
        table.setAdapter(historyAdapter)
    }

    fun setActive(transactions: List<ActiveStakingItem>) {
        activeAdapter.setItems(transactions)
    }

    fun setHistory(transactions: List<StakingTransaction>) {
        // The seven headers must stay in step with the seven cells each row builds below, in the
        // same order.
        val columns = listOf("DATE", "TYPE", "CURRENCY", "AMOUNT", "STATUS", "START DATE", "END DATE")
        // A null amount shows as zero and a missing stake start or end as empty text; the status
        // is uppercased with Locale.ROOT, so the result does not depend on the device language.
        val rows = transactions.map { item ->
            listOf<HistoryStakeCell>(
                HistoryStakeCell.TextCell(DateFormats.formatDateTime(item.dateAdded, " ")),
                HistoryStakeCell.TextCell(item.type.name),
                HistoryStakeCell.IconCell(item.token),
                HistoryStakeCell.TextCell(CurrencyFormatter.formatAmount(item.amount ?: BigDecimal.ZERO)),
                HistoryStakeCell.TextCell(item.status.name.uppercase(Locale.ROOT)),
                HistoryStakeCell.TextCell(item.stakeStart?.let { DateFormats.formatDateTime(it, " ") } ?: ""),
                HistoryStakeCell.TextCell(item.stakeEnd?.let { DateFormats.formatDateTime(it, " ") } ?: "")
            )
        }
        // Each call replaces the whole table with these headers and rows; the middle argument is
        // passed as null.
        historyAdapter.setAllItems(columns, null, rows)
    }
}

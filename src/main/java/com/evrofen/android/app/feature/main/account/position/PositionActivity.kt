/*
 * Shows the user's positions in two tables, active positions and settlement history, and switches
 * between them with a tab selector driving a view flipper. A presenter built from the injected
 * factory pushes states to render, which loads each table's adapter. Tapping a combined position
 * expands or collapses it by inserting or removing its inner positions in three places at once:
 * the adapter's positions list, its row-header adapter and its cell adapter. All three must keep
 * the same indices, because onCombineCurrencyClick finds rows by their index in positions.
 */
package com.evrofen.android.app.feature.main.account.position

import android.os.Bundle
import com.evrofen.android.databinding.ActivityPositionBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CurrencyPosition
import unnamed.CurrencyPosition.CombinedPosition
import unnamed.CurrencyPosition.SinglePosition
import unnamed.CurrencyPositionAdapter
import unnamed.PositionInformation
import unnamed.PositionRow
import unnamed.PositionSelection
import unnamed.PositionView
import unnamed.SettlementCell
import unnamed.SettlementHistoryAdapter
import unnamed.ViewBindingDelegate
import com.uber.autodispose.AutoDispose

@AndroidEntryPoint
class PositionActivity : Hilt_PositionActivity(), PositionView {

    private val bindingDelegate: ViewBindingDelegate<ActivityPositionBinding> = ViewBindingDelegate(ActivityPositionBinding::class.java, this)
    private val binding: ActivityPositionBinding by bindingDelegate
    /**
     * Its positions list must stay index-aligned with its row-header and cell adapters; the expand
     * and collapse logic depends on this.
     */
    private val positionAdapter = CurrencyPositionAdapter()
    private val settleAdapter = SettlementHistoryAdapter()

    @Inject
    lateinit var factory: PositionsPresenter.PositionsPresenterFactory

    private lateinit var presenter: PositionsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetActionBar()
        binding.icBack.setOnClickListener { finish() }

        // The presenter must be assigned before bind(this) at the end of onCreate; reading the
        // lateinit property earlier throws.
        presenter = factory.create(notifier)

        // Both tables are set up the same way, with no corner view, separators or selection
        // colours; only the adapter differs.
        binding.activeTableView.apply {
            setShowCornerView(false)
            setShowVerticalSeparators(false)
            setShowHorizontalSeparators(false)
            setIgnoreSelectionColors(true)
            adapter = positionAdapter
        }

        binding.historyTableView.apply {
            setShowCornerView(false)
            setShowVerticalSeparators(false)
            setShowHorizontalSeparators(false)
            setIgnoreSelectionColors(true)
            adapter = settleAdapter
        }

        // Taps on combined rows arrive through this relay, and AutoDispose ends the subscription
        // with the activity scope.
        positionAdapter.positionRelay
            .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe(::onCombineCurrencyClick)

        binding.positionSelectionView.tabSubject.hide()
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // ACTIVE shows flipper child 0, the positions table; any other selection shows
                // child 1, the history table.
                if (it == PositionSelection.ACTIVE) {
                    binding.viewFlipper.displayedChild = 0
                } else {
                    binding.viewFlipper.displayedChild = 1
                }
            }

        presenter.bind(this)
    }

    /**
     * Each state replaces a table's full contents; states other than these two are ignored.
     */
    override fun render(state: PositionState) {
        when (state) {
            is PositionState.ActivePosition -> {
                with(state.positions) {
                    // Positions are stored first so that later taps look up indices in the same
                    // list the rows were built from.
                    positionAdapter.positions = this
                    // The six column titles must stay in the same order as the six cells produced
                    // by toRows.
                    positionAdapter.setAllItems(
                        listOf("Pos. Size", "Open Price", "Mark Price", "Pos. Notional", "24HR Rate", "Cost"),
                        this,
                        map { toRows(it.summary) }
                    )
                }
            }

            is PositionState.HistorySettlements -> {
                val list = state.settlements
                // Each settlement becomes one row header, its crypto, and four cells that match
                // the four column titles in order.
                settleAdapter.setAllItems(
                        listOf("Settle Amount", "Settle Date", "Cost", "Open Date"),
                        list.map { it.crypto },
                        list.map {
                            listOf(
                                    SettlementCell.AmountRow(it.settleAmount),
                                    SettlementCell.DateRow(it.settleDate),
                                    SettlementCell.AmountRow(it.cost),
                                    SettlementCell.DateRow(it.openDate)
                            )
                        }
                )
            }

            else -> Unit
        }
    }

    /**
     * Toggles a combined row. For example, with the combined row at index 2 and 3 inner positions,
     * expanding inserts rows at indices 3 to 5 in all three lists. Collapsing removes those same 3
     * entries, which assumes the inner rows still sit directly after the combined row.
     */
    private fun onCombineCurrencyClick(combinedPosition: CombinedPosition) {
        val position = positionAdapter
        val items: List<CurrencyPosition> = position.positions

        // Find the position of the item we are expanding
        val index = items.indexOf(combinedPosition)

        // Toggle the expanded state of the position
        combinedPosition.expanded = !combinedPosition.expanded

        with(position.rowHeaderRecyclerViewAdapter) {
            // Update the position item to show the expanded state.
            if (index != -1) {
                // The row header is replaced only when the combined row was found in positions.
                this.items[index] = combinedPosition

                // Update the active adapter for the combined position row.
                notifyItemChanged(index)
            }
            val innerPositions = combinedPosition.positions
            val innerPositionCount = innerPositions.size
            if (combinedPosition.expanded) {
                // Each inner position is wrapped as a single position so that it appears as a
                // plain row beneath the combined one.
                val newItems = innerPositions.map(::SinglePosition)
                position.positions = position.positions.toMutableList().apply {
                    addAll(index + 1, newItems)
                }

                val rowDetails = innerPositions.map(::toRows)

                // Header rows and cell rows are inserted at the same index so the two tables stay
                // aligned.
                addItems(index + 1, newItems)
                position.cellRecyclerViewAdapter.addItems(index + 1, rowDetails)
            } else {
                // Positions is rebuilt from a copy with the inner range cleared, matching the rows
                // removed from the adapters below.
                position.positions = position.positions.toMutableList().apply {
                    subList(index + 1, index + 1 + innerPositionCount).clear()
                }

                // Remove the inner rows from the detail adapter, last to first.
                repeat(innerPositionCount) { repeatIndex ->
                    if (index + innerPositionCount - repeatIndex != -1) {
                        // With index 2 and 3 inner rows this removes 5, then 4, then 3; working
                        // downward keeps each pending index valid while the list shrinks.
                        position.cellRecyclerViewAdapter.items.removeAt(index + innerPositionCount - repeatIndex)
                    }
                }
                // The whole contiguous range is announced once, after the backing list has been
                // trimmed.
                position.cellRecyclerViewAdapter.notifyItemRangeRemoved(index + 1, innerPositionCount)

                // Remove the same rows from the active adapter.
                repeat(innerPositionCount) { repeatIndex ->
                    if (index + innerPositionCount - repeatIndex != -1) {
                        this.items.removeAt(index + innerPositionCount - repeatIndex)
                    }
                }
                notifyItemRangeRemoved(index + 1, innerPositionCount)
            }
        }
    }

    companion object {
        /**
         * Builds the six cells in column order, from size to cost, all sharing the position's
         * background colour.
         */
        private fun toRows(information: PositionInformation): List<PositionRow> {
            return with(information) {
                val color = backgroundColor
                listOf(
                    PositionRow(size, color),
                    PositionRow(openPrice, color),
                    PositionRow(markPrice, color),
                    PositionRow(notion, color),
                    PositionRow(rate, color),
                    PositionRow(cost, color)
                )
            }
        }
    }
}

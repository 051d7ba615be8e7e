/*
 * Shows the execution policies as a list and publishes the chosen one. ItemConverter turns a
 * policy list into adapter items, and createViewHolder picks a holder by layout id. selectPolicy
 * records an index, emits the matching policy on selectionSubject and redraws the list.
 */
package com.evrofen.android.app.feature.currency.orderoptions.twap

import android.annotation.SuppressLint
import android.view.View
import com.evrofen.android.R
import unnamed.AdapterItem
import unnamed.BaseAdapterHost
import unnamed.BaseViewHolder
import io.reactivex.subjects.BehaviorSubject
import unnamed.ListConverter
import unnamed.Option.None as NoSelection
import unnamed.Option
import unnamed.TradeExecutionPolicyViewHolder as PolicyViewHolder
import unnamed.wrap as ensurePageSpace

class TwapAdapter : BaseAdapterHost<List<TradeExecutionPolicy>>() {
    var selectedIndex: Int? = null

    class ItemConverter : ListConverter<List<TradeExecutionPolicy>> {
        override fun convert(data: List<TradeExecutionPolicy>): List<AdapterItem> =
            data.map {
                AdapterItem(
                    R.layout.view_holder_trade_exection_policy,
                    it,
                    true
                )
            }.toMutableList().ensurePageSpace()
    }

    /**
     * Starts with NoSelection, so a new subscriber gets an empty choice at once until selectPolicy
     * emits.
     */
    val selectionSubject: BehaviorSubject<Option<TradeExecutionPolicy>> =
        BehaviorSubject.createDefault(NoSelection)

    override fun createConverter() = ItemConverter()

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder {
        // The item layout id serves as the view type; any other type gets a plain BaseViewHolder.
        return if (viewType == R.layout.view_holder_trade_exection_policy) {
            PolicyViewHolder(itemView, this)
        } else {
            BaseViewHolder(itemView)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPolicy(index: Int) {
        selectedIndex = index
        // The index refers to sortedPolicies, not to the items last set on the adapter, so an
        // index outside 0..1 throws.
        val p = TradeExecutionPolicy.sortedPolicies[index]
        selectionSubject.onNext(Option.fromNullable(p))
        // Rebinds every row after the selection changes.
        notifyDataSetChanged()
    }
}

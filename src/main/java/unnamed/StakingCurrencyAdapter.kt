/*
 * Recycler adapter for staking currency items. The converter wraps each item in an AdapterItem
 * tagged with the staking currency layout. createViewHolder maps that layout id to a
 * StakingCurrencyViewHolder, which gets this adapter. The adapter holds the attached RecyclerView
 * only while it is attached, and it exposes BehaviorSubjects for a currency item and for a
 * selected index that starts at -1.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import io.reactivex.subjects.BehaviorSubject

class StakingCurrencyAdapter : BaseAdapterHost<List<StakingCurrencyItem>>() {
    val stakingCurrencies: BehaviorSubject<StakingCurrencyItem> = BehaviorSubject.create()
    val selectedIndex = BehaviorSubject.createDefault(-1)
    val converter = StakingCurrencyConverter()

    override fun createViewHolder(from: Int, itemView: View): BaseViewHolder {
        return when (from) {
            // Any other layout id gets a plain BaseViewHolder.
            R.layout.view_holder_staking_currency -> StakingCurrencyViewHolder(itemView, this)
            else -> BaseViewHolder(itemView)
        }
    }

    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The reference is cleared here so the adapter does not keep a RecyclerView it is no
        // longer attached to.
        this.recyclerView = null

        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun createConverter(): ListConverter<List<StakingCurrencyItem>> {
        return converter
    }

    class StakingCurrencyConverter : ListConverter<List<StakingCurrencyItem>> {
        override fun convert(data: List<StakingCurrencyItem>): List<AdapterItem> {
            // Every item gets the same layout id and true as its third argument; the mapped list
            // is made mutable before wrap is applied.
            return data.map {
                AdapterItem(R.layout.view_holder_staking_currency, it, true)
            }.toMutableList().wrap()
        }
    }
}

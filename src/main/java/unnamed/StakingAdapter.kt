/*
 * Shows a list of active staking items. The nested converter wraps each item in a visible
 * AdapterItem tied to the active-staking layout. createViewHolder maps that layout to
 * StakingActiveViewHolder and gives any other layout a plain BaseViewHolder.
 */
package unnamed

import android.view.View
import androidx.annotation.LayoutRes
import com.evrofen.android.R

class StakingAdapter : BaseAdapterHost<List<ActiveStakingItem>>() {

    override fun createConverter(): ListConverter<List<ActiveStakingItem>> {
        return converter
    }

    override fun createViewHolder(
        @LayoutRes layoutId: Int,
        itemView: View
    ): BaseViewHolder {
        return when (layoutId) {
            R.layout.view_holder_staking_active -> StakingActiveViewHolder(itemView, this)
            else -> BaseViewHolder(itemView)
        }
    }

    /**
     * createConverter hands back this one instance rather than a new converter per call.
     */
    val converter = StakingItemConverter()

    class StakingItemConverter : ListConverter<List<ActiveStakingItem>> {
        override fun convert(data: List<ActiveStakingItem>): List<Any> = data
            .map { AdapterItem(R.layout.view_holder_staking_active, it, visible = true) }
            .toMutableList()
            .toAdapterItems()
    }

}

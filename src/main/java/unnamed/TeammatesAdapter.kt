package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R

class TeammatesAdapter : BaseAdapter<List<Teammate>>() {
    val teammateNames: Ae<List<String>> =
        Ae.c(mutableListOf<String>())

    val addedTeammates: ZG0<Teammate> = ZG0.c()
    val removedTeammates: ZG0<Teammate> = ZG0.c()
    val updatedTeammates: ZG0<Teammate> = ZG0.c()

    /**
     * createConverter returns this same instance on every call rather than a new converter.
     */
    val converter = TeammateConverter()

    var editing: Boolean = false

    override fun createConverter(): Converter<List<Teammate>> {
        return converter
    }

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder {
        return when (viewType) {
            // Only the manage-teammate layout gets a holder that is handed this adapter; every
            // other view type gets a plain BaseViewHolder.
            R.layout.view_holder_manage_teammates -> ManageTeammateViewHolder(itemView, this)
            else -> BaseViewHolder(itemView)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    class TeammateConverter : Converter<List<Teammate>> {
        override fun convert(data: List<Teammate>): List<AdapterItem> {
            val teammates = data.map {
                // Each teammate becomes exactly one manage-teammate item that carries the teammate
                // as its data, in the same order.
                AdapterItem(R.layout.view_holder_manage_teammates, it, true)
            }.toMutableList()

            return ListHelper.buildItems(teammates, null, 4)
        }
    }
}

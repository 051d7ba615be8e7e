/*
 * Shows a list of Teammate objects: TeammateConverter turns the list into adapter items that all
 * use the manage-teammates layout, and createViewHolder maps that layout to
 * ManageTeammateViewHolder, handing each holder this adapter.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.subjects.PublishSubject

class TeammatesAdapter : BaseAdapter<List<Teammate>>() {
    /**
     * Starts with an empty list and, as a BehaviorRelay, replays the latest list to each new
     * subscriber; the three subjects below emit only to current subscribers.
     */
    val teammateNames: BehaviorRelay<List<String>> =
        BehaviorRelay.createDefault(mutableListOf<String>())

    val addedTeammates: PublishSubject<Teammate> = PublishSubject.create()
    val removedTeammates: PublishSubject<Teammate> = PublishSubject.create()
    val updatedTeammates: PublishSubject<Teammate> = PublishSubject.create()

    val converter = TeammateConverter()

    var editing: Boolean = false

    override fun createConverter(): ListConverter<List<Teammate>> {
        return converter
    }

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder {
        // The layout id doubles as the view type, so any item not using
        // view_holder_manage_teammates gets a plain BaseViewHolder.
        return when (viewType) {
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

    class TeammateConverter : ListConverter<List<Teammate>> {
        override fun convert(data: List<Teammate>): List<AdapterItem> {
            val teammates = data.map {
                AdapterItem(R.layout.view_holder_manage_teammates, it, true)
            }.toMutableList()

            return AdapterItemLists.prepare(teammates, null, 4)
        }
    }
}

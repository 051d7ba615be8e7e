/*
 * Routes a view click by kind: kind 0 sends the owner, as a Teammate, to the holder's presenter,
 * while any other kind emits an ItemClickEvent with the holder's position and item to the owner's
 * clickSubject.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ClickDispatcher2 : View.OnClickListener {
    private val holder: BaseViewHolder
    private val owner: Any
    private val kind: Int

    constructor(holder: BaseViewHolder, owner: Any, kind: Int) {
        this.holder = holder
        this.owner = owner
        this.kind = kind
    }

    override fun onClick(view: View) {
        if (kind == 0) {
            (holder as TeammateAdapter).presenter.collaboratorSelected.onNext(owner as Teammate)
            return
        }
        val adapter = owner as BaseAdapterHost
        val adapterPosition = holder.getAdapterPosition()
        // Clicks are skipped while the holder has no adapter position, so getItem never sees
        // NO_POSITION.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            adapter.clickSubject.onNext(ItemClickEvent<Any?>(holder.adapterPosition, adapter.getItem(adapterPosition)))
        }
    }
}

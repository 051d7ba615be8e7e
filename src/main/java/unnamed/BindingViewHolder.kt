package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the table cells' view holders, each of which keeps the view binding of its cell.
 */
open class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

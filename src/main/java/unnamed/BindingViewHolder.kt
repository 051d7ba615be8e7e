package unnamed

import android.view.View
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

/**
 * Base of the table cells' view holders, each of which keeps the view binding of its cell.
 */
open class BindingViewHolder(itemView: View) : AbstractViewHolder(itemView)

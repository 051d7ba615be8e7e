/*
 * Base RecyclerView view holder that keeps the item view's context and offers an overridable bind
 * hook taking a position; the default bind does nothing.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Read once at construction from the item view, so subclasses can use it without going through
     * itemView.
     */
    val context: Context = view.context

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                this@BaseViewHolder.javaClass
            }

            override fun onViewDetachedFromWindow(v: View) {
                this@BaseViewHolder.javaClass
            }
        })
    }

    open fun bind(position: Int) {
    }
}

/*
 * Holds a private copy of the push messages and binds one message per row. setMessages replaces
 * the whole list and redraws every row, and each row's date is shown relative to now from the
 * message's timestamp.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewHolderNotificationBinding
import org.joda.time.DateTime

/**
 * Rows of the notification inbox: title, body and the date the message arrived.
 */
class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    private val messages = mutableListOf<PushMessage>()

    /**
     * Copying into the adapter's own list means later changes to the caller's list don't reach the
     * adapter without a new call.
     */
    fun setMessages(messages: List<PushMessage>) {
        this.messages.clear()
        this.messages.addAll(messages)
        // No diff is computed, so every row is rebound without item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewHolderNotificationBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_notification, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        holder.binding.titleTextView.text = message.title
        holder.binding.bodyTextView.text = message.body
        // Joda's DateTime(long) reads the timestamp as milliseconds since the epoch.
        holder.binding.dateTextView.text = DateFormats.formatRelativeTime(DateTime(message.timestamp))
    }

    class ViewHolder(val binding: ViewHolderNotificationBinding) : RecyclerView.ViewHolder(binding.root)
}

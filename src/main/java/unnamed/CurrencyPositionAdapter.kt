/*
 * Feeds a TableView with String column headers, CurrencyPosition row headers and PositionRow
 * cells. Row headers come in two view types. Combined positions get a host row with a styled title
 * showing the item count and an expand arrow. Every other position gets a plain row showing its
 * currency and the date it was added. The type is chosen by looking up the row index in positions,
 * so that list has to line up with the row header items the table shows. Clicks on a host row go
 * to an AdapterClickListener that is given this adapter and that row's combined position.
 */
package unnamed

import android.graphics.Color
import androidx.core.content.ContextCompat
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewHolderCurrencyColumnHeaderBinding
import com.evrofen.android.databinding.ViewHolderCurrencyHostRowBinding
import com.evrofen.android.databinding.ViewHolderCurrencyRowBinding
import com.evrofen.android.databinding.ViewHolderPositionTextCellBinding

import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import io.reactivex.subjects.PublishSubject
class CurrencyPositionAdapter : AbstractTableAdapter<String, CurrencyPosition, PositionRow>() {
    /**
     * View type ids returned by getRowHeaderItemViewType and switched on in
     * onCreateRowHeaderViewHolder.
     */
    private companion object {
        const val VIEW_TYPE_HOST = 1
        const val VIEW_TYPE_ITEM = 2
    }

    /**
     * Indexed by row position, so it needs at least as many entries as there are row headers, or
     * List.get throws IndexOutOfBoundsException.
     */
    var positions: List<CurrencyPosition> = mutableListOf()
    /**
     * A PublishSubject sends only the items emitted after a subscriber joins, with no replay of
     * earlier ones.
     */
    val positionRelay: PublishSubject<CurrencyPosition.CombinedPosition> = PublishSubject.create()

    override fun getRowHeaderItemViewType(position: Int): Int {
        // Only CombinedPosition maps to the host type; every other subtype falls into the item
        // type.
        return when (positions[position]) {
            is CurrencyPosition.CombinedPosition -> VIEW_TYPE_HOST
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return CurrencyColumnHeaderViewHolder(
            ViewHolderCurrencyColumnHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than VIEW_TYPE_HOST builds a plain currency row.
        return when (viewType) {
            VIEW_TYPE_HOST -> CurrencyHostRowViewHolder(
                ViewHolderCurrencyHostRowBinding.bind(
                    layoutInflater.inflate(
                        R.layout.view_holder_currency_host_row, parent,
                        false
                    )
                )
            )
            else -> CurrencyRowViewHolder(
                ViewHolderCurrencyRowBinding.bind(
                    layoutInflater.inflate(
                        R.layout.view_holder_currency_row,
                        parent,
                        false
                    )
                )
            )
        }
    }

    override fun onCreateCornerView(parent: ViewGroup): View {
        // The corner reuses the column header layout, but with a fixed "Currency" label.
        return ViewHolderCurrencyColumnHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        ).apply {
            textView.text = "Currency"
        }.root
    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, element: CurrencyPosition?, rowPosition: Int) {
        // The cast in each branch relies on the view type: item holders assume every non-combined
        // position is a SinglePosition, and any other subtype throws ClassCastException.
        when (holder) {
            is CurrencyRowViewHolder -> {
                // A null element leaves whatever text the recycled holder already shows.
                if (element != null) {
                    val currency = (element as CurrencyPosition.SinglePosition).information
                    holder.binding.currencyTextView.text = currency.currency.uppercase()
                    holder.binding.dateTimeTextView.text = currency.dateAdded
                }
            }
            is CurrencyHostRowViewHolder -> {
                if (element != null) {
                    val combinedPosition = element as CurrencyPosition.CombinedPosition
                    val binding = holder.binding
                    // The title is built in three segments, for example "eur" with 3 positions
                    // gives "EUR(3)": "EUR(" and ")" are bold white and "3" is bold in the mint
                    // colour.
                    val title = SpannableStringBuilder()

                    // White bold currency code followed by "("
                    var start = title.length
                    title.append(combinedPosition.summary.currency.uppercase() + "(")
                    // Each segment records start before its append, and the span end is exclusive,
                    // so text appended later does not pick up this segment's style.
                    title.setSpan(StyleSpan(Typeface.BOLD), start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    title.setSpan(ForegroundColorSpan(Color.WHITE), start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    // Bold position count in the accent colour
                    val root = binding.root
                    // Resolved through the row's context, so the mint colour comes from the
                    // current resources.
                    val countColor = ContextCompat.getColor(root.context, R.color.primary_mint)
                    start = title.length
                    title.append(combinedPosition.positions.size.toString())
                    title.setSpan(StyleSpan(Typeface.BOLD), start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    title.setSpan(ForegroundColorSpan(countColor), start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    // White bold closing ")"
                    start = title.length
                    title.append(")")
                    title.setSpan(StyleSpan(Typeface.BOLD), start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    title.setSpan(ForegroundColorSpan(Color.WHITE), start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    // SpannedString takes an immutable snapshot of the builder's text and spans.
                    binding.currencyTextView.text = SpannedString(title)
                    // The arrow points up while the combined position is expanded and down while
                    // it is collapsed.
                    binding.arrowImageView.setImageResource(
                        if (combinedPosition.expanded) R.drawable.ic_arrow_expand_up else R.drawable.ic_arrow_expand_down
                    )
                    // A new listener is set on every bind, so a recycled row always reacts for the
                    // position it currently shows.
                    root.setOnClickListener(AdapterClickListener(this, combinedPosition))
                }
            }
        }
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return PositionTextCellViewHolder(
            ViewHolderPositionTextCellBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_position_text_cell,
                    parent,
                    false
                )
            )
        )
    }

    override fun onBindCellViewHolder(holder: AbstractViewHolder, element: PositionRow?, columnPosition: Int, rowPosition: Int) {
        if (element != null) {
            // Every cell holder is a PositionTextCellViewHolder, because onCreateCellViewHolder
            // builds only that type.
            with(holder as PositionTextCellViewHolder) {
                binding.text.text = element.text
                // colorRes is a colour resource id, resolved here to a colour int before it
                // becomes the holder's background.
                setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        element.colorRes
                    )
                )
            }
        }
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, header: String?, columnPosition: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is CurrencyColumnHeaderViewHolder -> {
                if (header != null) {
                    holder.binding.textView.text = header
                }
            }
        }
    }
}

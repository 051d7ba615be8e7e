/*
 * Fills a table whose column headers are Strings, whose rows carry Unit, and whose cells are
 * HistoryStakeCell values. getCellItemViewType picks an icon cell for position 2 and a text cell
 * everywhere else. onCreateCellViewHolder inflates the matching binding for that type.
 * onBindCellViewHolder then casts the item according to the holder's class, so the data must hold
 * an IconCell at that position and a TextCell elsewhere. The corner is a blank View.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrofen.android.databinding.ViewHolderColumHeaderHistoryStakingBinding
import com.evrofen.android.databinding.ViewHolderHistoryTextCellHistoryStakingBinding
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.evrofen.android.databinding.ViewHolderIconCellHistoryStakingBinding

internal class HistoryStakeAdapter :
    AbstractTableAdapter<String, Unit, HistoryStakeCell>() {


    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, item: String, columnPosition: Int) {
        item as String
        when (holder) {
            is ColumnHeaderHistoryStakingViewHolder -> holder.binding.text.apply {
                text = item
                // Layout is requested again so the header can resize to the new text.
                requestLayout()
            }
        }
    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, item: Unit, rowPosition: Int) {
        item as Unit
        TODO("Not yet implemented")
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        ColumnHeaderHistoryStakingViewHolder(
            ViewHolderColumHeaderHistoryStakingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Example: position 2 gives TYPE_ICON_CELL, while positions 0, 1 and 3 give TYPE_TEXT_CELL.
     */
    override fun getCellItemViewType(position: Int): Int = when (position) {
        2 -> TYPE_ICON_CELL
        else -> TYPE_TEXT_CELL
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        TODO("Not yet implemented")
    }

    override fun onCreateCornerView(parent: ViewGroup): View = View(parent.context)

    override fun onBindCellViewHolder(holder: AbstractViewHolder, item: HistoryStakeCell, columnPosition: Int, position: Int) {
        item as HistoryStakeCell
        when (holder) {
            is TextCellHistoryStakingViewHolder -> {
                // The cell subtype is chosen by position, not by the item, so a mismatched item
                // throws ClassCastException here.
                item as HistoryStakeCell.TextCell
                holder.binding.textView.apply {
                    text = item.text
                    requestLayout()
                }
            }
            is IconCellHistoryStakingViewHolder -> {
                item as HistoryStakeCell.IconCell
                holder.binding.run {
                    // The icon is loaded from the currency symbol, and the label shows that symbol
                    // in uppercase, e.g. "btc" becomes "BTC".
                    holder.binding.currencyImageView.loadCurrencyIcon(
                        item.currency.symbol
                    )

                    currencyNameTextView.apply {
                        text = item.currency.symbol.uppercase()
                        requestLayout()
                    }

                    currencyImageView.requestLayout()
                }
            }
        }
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // viewType comes from getCellItemViewType; any value other than TYPE_ICON_CELL gets a
            // text holder.
            TYPE_ICON_CELL -> IconCellHistoryStakingViewHolder(
                ViewHolderIconCellHistoryStakingBinding.inflate(inflater, parent, false)
            )
            else -> TextCellHistoryStakingViewHolder(
                ViewHolderHistoryTextCellHistoryStakingBinding.inflate(inflater, parent, false)
            )
        }
    }

    companion object {
        /**
         * These values only need to be distinct from each other.
         */
        private const val TYPE_TEXT_CELL = 0
        private const val TYPE_ICON_CELL = 1
    }

}

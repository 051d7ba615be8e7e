/*
 * Table adapter for a settlement history grid. Column headers and the corner show text, row
 * headers show currency strings, and body cells use an amount layout or a date layout.
 * getCellItemViewType picks the view type from the parity of the index it gets, and
 * onCreateCellViewHolder inflates the matching holder. onBindCellViewHolder casts the holder by
 * the cell's SettlementCell subtype, so that subtype must agree with the parity-chosen view type.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewHolderCurrencyColumnHeaderBinding
import com.evrofen.android.databinding.ViewHolderSettlementHistoryAmountBinding
import com.evrofen.android.databinding.ViewHolderSettlementHistoryCurrencyBinding
import com.evrofen.android.databinding.ViewHolderSettlementHistoryDateBinding
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

class SettlementHistoryAdapter : AbstractTableAdapter<String, String, SettlementCell>() {
    companion object {
        /**
         * View type ids returned by getCellItemViewType and matched in onCreateCellViewHolder; any
         * other value makes that method throw.
         */
        private const val ROW_TYPE_AMOUNT_TEXT = 1
        private const val ROW_TYPE_DATE_TEXT = 2
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return ViewHolderCurrencyColumnHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            CurrencyColumnHeaderViewHolder(it)
        }
    }

    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        header: String?, columnPosition: Int
    ) {
        // A holder of another type or a null header is left untouched, so it keeps any text it
        // showed before.
        if (
            holder is CurrencyColumnHeaderViewHolder &&
            header != null
        ) {
            holder.binding.textView.text = header
        }
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, currencyViewType: Int): BindingViewHolder {
        // Inflates the layout by resource id and then binds it, unlike the column header, which
        // uses the binding's own inflate.
        return ViewHolderSettlementHistoryCurrencyBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_settlement_history_currency,
                parent,
                false
            )
        ).let {
            CurrencyItemViewHolder(it)
        }
    }

    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        currency: String?, rowPosition: Int
    ) {
        // As with column headers, a null currency or a foreign holder leaves the old text in
        // place.
        if (
            holder is CurrencyItemViewHolder &&
            currency != null
        ) {
            holder.binding.currencyText.text = currency
        }
    }

    /**
     * The corner reuses the column header layout with a fixed "Currency" label and returns its
     * root view.
     */
    override fun onCreateCornerView(
        parent: ViewGroup
    ) = ViewHolderCurrencyColumnHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).also {
        it.textView.text = "Currency"
    }.root

    override fun getCellItemViewType(
        rowIndex: Int
    ): Int = if (rowIndex % 2 == 0) ROW_TYPE_AMOUNT_TEXT else ROW_TYPE_DATE_TEXT

    override fun onCreateCellViewHolder(
        parent: ViewGroup,
        amountOrDateRowViewType: Int
    ) = parent.context.let { context ->
        val inflater = LayoutInflater.from(context)
        when (amountOrDateRowViewType) {
            ROW_TYPE_AMOUNT_TEXT -> ViewHolderSettlementHistoryAmountBinding
                .bind(
                    inflater.inflate(
                        R.layout.view_holder_settlement_history_amount,
                        parent,
                        false
                    )
                )
                .let {
                    AmountRowViewHolder(it)
                }
            ROW_TYPE_DATE_TEXT -> ViewHolderSettlementHistoryDateBinding
                .bind(
                    inflater.inflate(
                        R.layout.view_holder_settlement_history_date,
                        parent,
                        false
                    )
                )
                .let {
                    DateRowViewHolder(it)
                }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        row: SettlementCell, columnIndex: Int,
        rowIndex: Int
    ) {
        // The holder is cast by the cell's subtype, not by its view type: an AmountRow bound at an
        // odd index gets a DateRowViewHolder, and the cast throws ClassCastException.
        when (row) {
            is SettlementCell.AmountRow -> {
                (holder as AmountRowViewHolder).binding.amountText.text = row.text
            }
            is SettlementCell.DateRow -> {
                (holder as DateRowViewHolder).binding.dateText.text = row.text
            }
        }
    }
}

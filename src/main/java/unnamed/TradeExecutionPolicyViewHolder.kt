/*
 * Shows one trade execution policy row with a title, a description, a selection switch and an
 * expand arrow. The init block wires the switch and description click streams once per holder,
 * while bind refills the texts and switch state for each position. Switch changes report selection
 * back to the adapter by position. The arrow's tag carries the mode that the next description
 * click will apply.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeExecutionPolicy
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapAdapter
import com.evrofen.android.databinding.ViewHolderTradeExectionPolicyBinding
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * TradeExecutionPolicy 객체를 넘겨 받아서 제목, 설명, 선택 여부를 표시하는 ViewHolder
 */
@SuppressLint("CheckResult")
class TradeExecutionPolicyViewHolder(itemView: View, private val adapter: TwapAdapter): BaseViewHolder(itemView) {

    private val binding = ViewHolderTradeExectionPolicyBinding.bind(itemView)

    enum class Mode {
        EXPAND, COLLAPSE
    }

    init {
        val descriptionTextView = binding.descriptionTextView
        val selectSwitch = binding.selectSwitch
        val expandImageView = binding.expandImageView

        // Passing EXPAND sets two lines, the down arrow and a COLLAPSE tag, so the row starts
        // collapsed and the first click expands it.
        updateExpandState(expandImageView, Mode.EXPAND, descriptionTextView)

        // skipInitialValue drops the state emitted on subscribe, so only later changes reach the
        // adapter, including the isChecked that bind sets.
        selectSwitch.checkedChanges().skipInitialValue().observeOn(AndroidSchedulers.mainThread()).subscribe { selected ->
            val position = adapterPosition
            // A holder with no current adapter position ignores the change.
            if (position == RecyclerView.NO_POSITION) {
                return@subscribe
            }
            if (selected) {
                adapter.selectPolicy(position)
            } else {
                // selected 가 false 인 상태에서는 clear 할 필요가 있음.
                adapter.selectedIndex?.let { index ->
                    if (index == position) {
                        // Unchecking clears the selection only when this row is the selected one,
                        // then publishes None; unchecking any other row leaves the selection as it
                        // is.
                        adapter.selectedIndex = null
                        adapter.selectionSubject.onNext(Option.None)
                    }
                }
            }
        }

        // Each click reads the mode stored in the tag and applies it, and applying it flips the
        // tag for the next click.
        descriptionTextView.clicks().map { expandImageView.tag as Mode }.subscribe { mode ->
            updateExpandState(expandImageView, mode, descriptionTextView)
        }
    }

    override fun bind(position: Int) {
        val items = adapter.getItem(position)
        // Rows whose item is not a TradeExecutionPolicy keep their previous texts and switch
        // state.
        val policy = items.item as? TradeExecutionPolicy ?: return
        binding.titleTextView.text = context.getText(policy.titleRes)
        binding.descriptionTextView.text = context.getText(policy.descriptionRes)
        // A null selectedIndex means no row is selected, so the switch is unchecked.
        val isSelected = adapter.selectedIndex?.let { position == it } ?: false
        binding.selectSwitch.isChecked = isSelected
    }

    companion object {
        const val VIEW_TYPE = 0

        private fun updateExpandState(
            expandImageView: ImageView,
            mode: Mode,
            descriptionTextView: TextView
        ) {
            val tagMode: Mode
            if (mode == Mode.EXPAND) {
                tagMode = Mode.COLLAPSE
                expandImageView.apply {
                    setImageResource(R.drawable.ic_arrow_drop_down)
                }
                descriptionTextView.apply {
                    maxLines = 2
                }
            } else {
                tagMode = Mode.EXPAND
                expandImageView.apply {
                    setImageResource(R.drawable.ic_arrow_drop_up)
                }
                descriptionTextView.apply {
                    maxLines = Int.MAX_VALUE
                }
            }
            // 다음 클릭 시 적용할 모드를 tag 에 저장한다.
            expandImageView.tag = tagMode
        }
    }

}

/*
 * Builds the order-instruction binding for an InstructionViewHolder when the holder's lazy
 * delegate first calls invoke. It binds the item view and turns clicks on the expand button and
 * the arrow image into Unit streams. Each stream goes to a DispatchConsumer tagged 3, wrapping
 * ExpandToggleAction or ArrowClickAction. It then attaches a layout listener to the description.
 */
package unnamed

import android.view.View
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.evrofen.android.databinding.ViewHolderOrderInstructionBinding

class BindingInitializer(
    private val view: View,
    private val holder: InstructionViewHolder,
) : () -> ViewHolderOrderInstructionBinding {
    override fun invoke(): ViewHolderOrderInstructionBinding {
        return ViewHolderOrderInstructionBinding.bind(view).apply {
            val button = expandButton

            val description = descriptionTextView
            val chevron = arrowImageView
            val clickEvents1 = RxView.clicks(button).map(AnyToUnit)
            val onClick1 = ExpandToggleAction(
                button,
                holder, description
            )
            clickEvents1.subscribe(DispatchConsumer(3, onClick1))


            val clickEvents2 = RxView.clicks(chevron).map(AnyToUnit)
            val onClick2 = ArrowClickAction(holder)
            clickEvents2.subscribe(DispatchConsumer(3, onClick2))

            // The line limit is lifted before the listener is added, so the next layout pass
            // measures every line of the description.
            description.maxLines = Integer.MAX_VALUE
            description
                .viewTreeObserver
                .addOnGlobalLayoutListener(
                    LayoutListener(description, button)
                )
        }
    }
}

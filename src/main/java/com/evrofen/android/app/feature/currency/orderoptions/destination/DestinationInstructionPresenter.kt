/*
 * Runs the destination picker. On bind it restores the last chosen index, then lists every
 * DestinationInstruction option under the title and description passed in the starting intent.
 * When the user taps one, it finishes with the chosen instruction. Each pick is saved under
 * SettingKey.ORDER_DESTINATION before the result is sent, so the next bind starts with it
 * selected.
 */
package com.evrofen.android.app.feature.currency.orderoptions.destination

import android.content.Intent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionActivity.Extra
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionActivity.ResultExtra
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationState.Default
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationState.SetOrderInstructions
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationState.SetSelectedIndex
import com.evrofen.android.app.model.order.DestinationInstruction
import com.uber.autodispose.autoDispose
import unnamed.BasePresenter
import unnamed.DestinationRenderer
import unnamed.AppNavigator as Navigator
import unnamed.SelectedIndexStorage
import unnamed.SettingKey

class DestinationInstructionPresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    @Assisted private val intent: Intent,
    private val selectedIndexStorage: SelectedIndexStorage) : BasePresenter<DestinationRenderer, DestinationState>(Default()) {

    @dagger.assisted.AssistedFactory
    interface Factory {
        fun create(intent: Intent, navigator: Navigator): DestinationInstructionPresenter
    }

    override fun bind(renderer: DestinationRenderer) {
        super.bind(renderer)
        // A missing stored value emits nothing; otherwise the value is converted to an Int row
        // position.
        with(selectedIndexStorage.get(SettingKey.ORDER_DESTINATION)) {
            if (this != null) {
                emitState(SetSelectedIndex(toInt()))
            }
        }

        // The position is saved as a side effect, before the subscriber below finishes the screen
        // with the result.
        val itemClicks = renderer.itemClicks().doOnNext { (index) ->
            selectedIndexStorage.put(SettingKey.ORDER_DESTINATION, index)
        }

        itemClicks.autoDispose(renderDisposable)
            .subscribe { (_, instruction) ->
                navigator.finishWithResult(Intent().putExtra("result_extra", ResultExtra(instruction)))
            }

        // Starting without an Extra under this key throws, so callers must always supply it; the
        // stored selection above is emitted before these items.
        with(intent.getParcelableExtra<Extra>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=" + Extra::class.java)) {
            emitState(SetOrderInstructions(title, description, DestinationInstruction.options))
        }
    }
}

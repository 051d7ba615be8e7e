/*
 * Drives the routing options screen. Binding restores the saved selection, routes each click into
 * storage and then finishes the screen with the chosen instruction. It then emits the title and
 * the full options list.
 */
package com.evrofen.android.app.feature.currency.orderoptions.routing

import android.content.Intent
import com.evrofen.android.app.model.order.RoutingInstruction
import com.uber.autodispose.autoDispose
import unnamed.BasePresenter
import unnamed.AppNavigator as Navigator
import unnamed.RoutingOptionsRenderer
import unnamed.SelectedIndexStorage
import unnamed.SettingKey

class RoutingOptionsPresenter(
    navigator: Navigator,
    private val intent: Intent,
    private val selectedIndexStorage: SelectedIndexStorage,
) : BasePresenter<RoutingOptionsRenderer, RoutingOptionsState>(
    initialState = RoutingOptionsState.Default()
) {

    private val router: Navigator = navigator

    interface PresenterFactory {
        fun create(intent: Intent, navigator: Navigator): RoutingOptionsPresenter
    }

    override fun bind(renderer: RoutingOptionsRenderer) {
        super.bind(renderer)

        // A null from storage means nothing was saved, so no selection state is emitted. This
        // state goes out before the list, so the adapter's index is already set when the items
        // arrive.
        selectedIndexStorage[SettingKey.ROUTING_OPTION]?.also {
            emitState(RoutingOptionsState.SetSelectedIndex(index = it))
        }

        // doOnNext stores the clicked position before the result is returned. autoDispose ends the
        // subscription with renderDisposable.
        renderer.itemClicks
            .doOnNext { selectedIndexStorage.put(key = SettingKey.ROUTING_OPTION, index = it.position) }
            .autoDispose(renderDisposable)
            .subscribe { router.finishWithResult(Intent().putExtra("result_extra", RoutingOptionsActivity.ResultExtra(it.data))) }

        // A missing extra throws, after the click subscription already exists.
        val extra = intent.getParcelableExtra<RoutingOptionsActivity.Extra>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=${RoutingOptionsActivity.Extra::class.java}")
        emitState(
            RoutingOptionsState.SetRoutingOptions(title = extra.title, items = RoutingInstruction.options)
        )
    }
}

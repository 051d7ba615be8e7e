/*
 * Runs the asset filter screen. On bind it loads the currency pairs, emits them as the available
 * assets, and then emits the preselected currencies read from the launching intent. Apply clicks
 * return the latest selection as an activity result, and Clear clicks reset the selection to
 * empty. All three subscriptions end with renderDisposable.
 */
package com.evrofen.android.app.feature.assetfilter

import android.content.Intent
import javax.inject.Inject
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import com.uber.autodispose.AutoDispose
import unnamed.AssetFilterView
import unnamed.ExchangeApi
import unnamed.BasePresenter
import unnamed.Logger

class AssetFilterPresenter @Inject constructor(
  navigator: ActivityNavigator,
  val intent: Intent,
  private val marketManager: ExchangeApi
) : BasePresenter<AssetFilterView, AssetFilterState>(
  initialState = AssetFilterState.Default()
) {
  private val navigator: AppNavigator = navigator

  /**
   * Lazy, so the intent extra is read only after the assets arrive. The read throws if the extra
   * is missing.
   */
  private val initialSelection by lazy(InitialSelectionProvider(this))

  override fun bind(renderer: AssetFilterView) {
    super.bind(renderer)

    marketManager.getCurrencyPairs()
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(
        {
          // A Left result emits nothing, so the screen keeps its previous state.
          it.rightOrNull?.let { assets ->
            emitState(AssetFilterState.SetAssets(currencies = assets))
            // Sent after SetAssets, so the selection applies to a list that is already set.
            emitState(AssetFilterState.SetSelected(currencies = initialSelection))
          }
        },
        { Logger.logException(it) }
      )

    // withLatestFrom drops any Apply click that comes before selectedChanges has emitted once.
    renderer.applyClicks
      .withLatestFrom(renderer.selectedChanges) { _, selected -> selected }
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(
        { selection ->
          navigator.finishWithResult(
            Intent().putExtra(
              "result_extra",
              AssetFilterActivity.ResultExtra(currencies = selection.toList())
            )
          )
        }
      )

    renderer.clearClicks
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe {
        emitState(AssetFilterState.SetSelected(currencies = emptySet()))
      }
  }

  interface Factory {

    fun create(intent: Intent, navigator: ActivityNavigator): AssetFilterPresenter
  }
}

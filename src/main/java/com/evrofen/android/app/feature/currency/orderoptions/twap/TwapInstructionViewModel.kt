/*
 * Drives a screen where the user picks a trade execution policy, a total time and a trade
 * interval, then returns them to the caller. On bind it sends the sorted policy list and any saved
 * selection to the view as states. It also saves each policy change and copies the two frequency
 * streams into BehaviorSubjects. A continue click combines the latest of all three into a
 * ResultExtra. The screen then finishes with that extra as its result under the key
 * "result_extra".
 */
package com.evrofen.android.app.feature.currency.orderoptions.twap

import android.content.Intent
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapState.SetSelectedIndexState
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapState.SetTradeIntervalsState
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapState.TwapDefaultState
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import com.uber.autodispose.autoDispose
import io.reactivex.subjects.BehaviorSubject
import unnamed.Option
import unnamed.SelectedIndexStorage
import unnamed.SettingKey
import unnamed.BasePresenter
import unnamed.TwapInstructionView

class TwapInstructionViewModel(
    navigator: ActivityNavigator,
    intent: Intent,
    val selectedIndexStorage: SelectedIndexStorage
) : BasePresenter<TwapInstructionView, TwapState>(TwapDefaultState()) {
    /**
     * Kept as the AppNavigator type; the continue handler passes its finishWithResult as the callback
     * that receives the result Intent.
     */
    val navigator: AppNavigator = navigator
    /**
     * Starts as Option.None so withLatestFrom has a value to pair with a continue click even
     * before the user touches this field; tradeInterval below follows the same rule.
     */
    val totalTime: BehaviorSubject<Option<TradeFrequency>> =
        BehaviorSubject.createDefault<Option<TradeFrequency>>(Option.None)
    val tradeInterval: BehaviorSubject<Option<TradeFrequency>> =
        BehaviorSubject.createDefault<Option<TradeFrequency>>(Option.None)

    override fun bind(renderer: TwapInstructionView) {
        super.bind(renderer)
        // The policy list is emitted before the saved index, so the index is applied to a list the
        // view already holds.
        emitState(SetTradeIntervalsState(TradeExecutionPolicy.sortedPolicies))
        // Nothing is selected when no index was saved; the value read here is the policy ordinal
        // written by the policyChanges handler below.
        selectedIndexStorage.get(SettingKey.TRADE_EXECUTION_POLICY)?.let { index ->
            emitState(SetSelectedIndexState(index.toInt()))
        }
        renderer.policyChanges()
            .doOnNext { option ->
                option.orNull()?.let { policy ->
                    selectedIndexStorage.put(
                        SettingKey.TRADE_EXECUTION_POLICY,
                        policy.ordinal
                    )
                }
            }
            .autoDispose(renderDisposable).subscribe()

        renderer.totalTimeChanges()
            .map(TotalTimeMapper)
            .autoDispose(renderDisposable).subscribe(totalTime)

        renderer.tradeIntervalChanges()
            .map(TradeIntervalMapper)
            .autoDispose(renderDisposable).subscribe(tradeInterval)

        // withLatestFrom drops every continue click until policyChanges has emitted at least once
        // after this subscription, which is separate from the one above; the two subjects always
        // hold a value, so they never block a click.
        renderer.continueClicks()
            .withLatestFrom(
                totalTime,
                tradeInterval,
                renderer.policyChanges(),
                ResultCombiner
            )
            .autoDispose(renderDisposable).subscribe { extra ->
            Intent().putExtra("result_extra", extra)
                .run(navigator::finishWithResult)
        }
    }

    object TotalTimeMapper : Function1<TradeFrequency, Option<TradeFrequency>> {
        override fun invoke(time: TradeFrequency): Option<TradeFrequency> {
            return Option.fromNullable(time)
        }
    }

    object TradeIntervalMapper : Function1<TradeFrequency, Option<TradeFrequency>> {
        override fun invoke(interval: TradeFrequency): Option<TradeFrequency> {
            return Option.fromNullable(interval)
        }
    }

    object ResultCombiner : Function4<Unit, Option<TradeFrequency>, Option<TradeFrequency>, Option<TradeExecutionPolicy>, TwapInstructionActivity.ResultExtra> {
        override fun invoke(
            unit: Unit,
            totalTime: Option<TradeFrequency>,
            tradeInterval: Option<TradeFrequency>,
            policy: Option<TradeExecutionPolicy>
        ): TwapInstructionActivity.ResultExtra {
            return TwapInstructionActivity.ResultExtra(
                totalTime.orNull(),
                tradeInterval.orNull(),
                policy.orNull()
            )
        }
    }

    interface Factory {
        fun create(intent: Intent, navigator: ActivityNavigator): TwapInstructionViewModel
    }
}

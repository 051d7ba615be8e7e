/*
 * Hosts the screen where a user sets a total time, a trade interval and an execution policy. Each
 * group of inputs is exposed as an Observable to the view model bound in onCreate, and the view
 * model answers through render. Each duration stream combines four unit views into a
 * TradeFrequency, and the policy stream is the adapter's selection subject. ResultExtra and Extra
 * are carried in Parcels with a hand-written field order.
 */
package com.evrofen.android.app.feature.currency.orderoptions.twap

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.databinding.ActivityTwapInstructionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode.NONE
import com.jakewharton.rxbinding2.internal.AnyToUnit
import io.reactivex.Observable
import unnamed.Option
import com.jakewharton.rxbinding2.view.RxView
import unnamed.TwapInstructionView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class TwapInstructionActivity : Hilt_TwapInstructionActivity(), TwapInstructionView {

    /**
     * Writes each field as a 0 or 1 presence flag, followed when present by that type's own parcel
     * form, in the order totalTime, tradeInterval, policy; CreatorImpl must read them in the same
     * order.
     */
    data class ResultExtra(
        val totalTime: TradeFrequency?,
        val tradeInterval: TradeFrequency?,
        val policy: TradeExecutionPolicy?
    ) : Parcelable {
        constructor() : this(null, null, null)

        companion object {
            @JvmField
            val CREATOR = CreatorImpl()
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (totalTime == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                totalTime.writeToParcel(out, flags)
            }
            if (tradeInterval == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                tradeInterval.writeToParcel(out, flags)
            }

            if (policy == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                policy.writeToParcel(out, flags)
            }
        }

        class CreatorImpl : Parcelable.Creator<ResultExtra> {
            override fun createFromParcel(parcel: Parcel): ResultExtra {
                return ResultExtra(
                    if (parcel.readInt() == 0) null else TradeFrequency.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TradeFrequency.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TradeExecutionPolicy.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ResultExtra>(size)
        }
    }

    data class Extra(val title: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = CreatorImpl()
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
        }

        class CreatorImpl : Parcelable.Creator<Extra> {
            /**
             * The title must be non-null in the Parcel, or the !! check throws.
             */
            override fun createFromParcel(parcel: Parcel) = Extra(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Extra>(size)
        }
    }

    /**
     * Must be assigned before onCreate runs, because onCreate calls create on it.
     */
    lateinit var factory: TwapInstructionViewModel.Factory

    private val binding by ViewBindingDelegate(ActivityTwapInstructionBinding::class.java, this)
    /**
     * The first access sets up the RecyclerView with a linear layout and a default animator and
     * attaches a new adapter. Both render and policyChanges trigger this, so setup happens on
     * whichever runs first.
     */
    private val adapter by lazy {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            TwapAdapter().also { adapter = it }
        }
    }

    /**
     * combineLatest emits only after all four unit views have emitted once, then again on any
     * change. lazy(NONE) skips locking, so it relies on access from one thread, and every call
     * gets the same Observable.
     */
    private val totalTimeChanges: Observable<TradeFrequency> by lazy(NONE) {
        Observable.combineLatest(
            binding.dayTimeUnitView.valueChanges(),
            binding.hourTimeUnitView.valueChanges(),
            binding.minuteTimeUnitView.valueChanges(),
            binding.secondTimeUnitView.valueChanges(),
            TotalTimeCombiner
        )
    }

    override fun totalTimeChanges(): Observable<TradeFrequency> = totalTimeChanges

    /**
     * Same pattern as totalTimeChanges, but over the trade-interval unit views.
     */
    private val tradeIntervalChanges: Observable<TradeFrequency> by lazy(NONE) {
        Observable.combineLatest(
            binding.tradeDayTimeUnitView.valueChanges(),
            binding.tradeHourTimeUnitView.valueChanges(),
            binding.tradeMinuteTimeUnitView.valueChanges(),
            binding.tradeSecondTimeUnitView.valueChanges(),
            TradeIntervalCombiner
        )
    }

    private val policyChanges by lazy(NONE) {
        adapter.selectionSubject
    }

    private val continueClicks by lazy(NONE) {
        // Maps each click event to Unit, so subscribers learn only that a click happened.
        RxView.clicks(binding.continueButton).map(AnyToUnit)
    }

    override fun policyChanges(): Observable<Option<TradeExecutionPolicy>> = policyChanges
    override fun continueClicks(): Observable<Unit> = continueClicks
    override fun tradeIntervalChanges(): Observable<TradeFrequency> = tradeIntervalChanges

    override fun render(state: TwapState) {
        // A selection state goes through selectPolicy, so the new policy flows back out through
        // policyChanges. A default state shows a toast only when it carries an error.
        when (state) {
            is TwapState.SetSelectedIndexState -> {
                adapter.selectPolicy(state.index)
            }
            is TwapState.TwapDefaultState -> {
                state.error?.let(this::showWarningToast)
            }
            is TwapState.SetTradeIntervalsState -> {
                adapter.setItems(state.intervals)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Binds the view model to this activity. The view model subscribes to the observe streams
        // and pushes states back through render.
        factory.create(intent, notifier).bind(this)
    }
}

package com.evrofen.android.app.feature.bank.loading

import android.content.Intent
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import unnamed.ActivityNavigator
import unnamed.BankManager
import unnamed.BasePresenter
import unnamed.DelayedSingle
import unnamed.Either
import unnamed.LoadingBankRenderer
import unnamed.Navigator
import unnamed.ObservableConvertible
import unnamed.ObservableSingleAdapter
import unnamed.RxSchedulers
import unnamed.SingleObservable
import unnamed.UiSchedulers
import unnamed.bindWith

class LoadingBankPresenter @AssistedInject constructor(
    @Assisted
    private val intent: Intent,
    @Assisted
    navigator: ActivityNavigator,
    private val bankManager: BankManager
) : BasePresenter<LoadingBankRenderer, LoadingState>(LoadingState.Default()) {

    @AssistedInject.Factory
    interface LoadingBankPresenterFactory {
        fun create(
            intent: Intent,
            navigator: ActivityNavigator
        ): LoadingBankPresenter
    }

    private val navigator: Navigator = navigator

    /**
     * Read on first use. Throws if the intent carries no Extra under "extra_key".
     */
    private val extra by lazy {
        intent.getParcelableExtra<LoadingBankActivity.Extra>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=${LoadingBankActivity.Extra::class.java}")
    }

    override fun bind(renderer: LoadingBankRenderer) {
        super.bind(renderer)
        // Shows the progress bar before the fetch is started.
        emitState(LoadingState.Default(loading = true))
        val request = bankManager.fetchBanks(extra.publicToken)
        // Uses the request's own observable form when it has one
        val observable =
            if (request is ObservableConvertible<*>) request.asObservable()
            else SingleObservable(request)
        // Results are delivered on the main thread, and the subscription is tied to
        // renderDisposable.
        val banks = DelayedSingle(
            ObservableSingleAdapter(observable.asRetryable()),
            TimeUnit.SECONDS,
            RxSchedulers.computation
        )
            .observeOn(UiSchedulers.mainThread())
            .bindWith(renderDisposable)
        banks.subscribe({ banksResult ->
            when (banksResult) {
                is Either.Success -> {
                    // Stops loading, hands the same token and the fetched banks to the bank list,
                    // then opens the intro.
                    emitState(LoadingState.Default(loading = false))
                    navigator.showBankAccounts(extra.publicToken, banksResult.rightValue)
                    navigator.showIntro()
                }
                is Either.Failure -> {
                    // A failed result carries its own message, which is shown as a toast.
                    emitState(LoadingState.Default(error = banksResult.leftValue.error))
                }
            }
        }, {
            // A stream error stops loading. When localizedMessage is null, no toast is shown.
            emitState(LoadingState.Default(loading = false, error = it.localizedMessage))
        })

    }
}

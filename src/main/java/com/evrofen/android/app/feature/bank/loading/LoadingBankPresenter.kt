/*
 * Fetches the banks for the intent's token and hands them to the select-bank screen. bind shows
 * the spinner, calls bankManager.fetchBanks, waits one second on the computation scheduler and
 * switches to the main thread. A Right result hides the spinner, opens the bank list with the same
 * token and banks, and closes this screen. A Left result or a stream error hides the spinner and
 * emits the error text. AutoDispose ties the subscription to renderDisposable.
 */
package com.evrofen.android.app.feature.bank.loading

import android.content.Intent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import unnamed.ActivityNavigator
import unnamed.BankManager
import unnamed.BasePresenter
import unnamed.Either
import unnamed.LoadingBankRenderer
import unnamed.AppNavigator
import unnamed.RxSchedulers
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

class LoadingBankPresenter @AssistedInject constructor(
    @Assisted
    private val intent: Intent,
    @Assisted
    navigator: ActivityNavigator,
    private val bankManager: BankManager
) : BasePresenter<LoadingBankRenderer, LoadingState>(LoadingState.Default()) {

    @AssistedFactory
    interface LoadingBankPresenterFactory {
        fun create(
            intent: Intent,
            navigator: ActivityNavigator
        ): LoadingBankPresenter
    }

    /**
     * The ActivityNavigator parameter is kept as an AppNavigator.
     */
    private val navigator: AppNavigator = navigator

    /**
     * Read on first use in bind; a missing key throws the RuntimeException there.
     */
    private val extra by lazy {
        intent.getParcelableExtra<LoadingBankActivity.Extra>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=${LoadingBankActivity.Extra::class.java}")
    }

    override fun bind(renderer: LoadingBankRenderer) {
        super.bind(renderer)
        emitState(LoadingState.Default(loading = true))
        val request = bankManager.fetchBanks(extra.publicToken)
        val observable = request.toObservable()
        // singleOrError fails if the stream ends empty or emits more than one item, and that
        // failure goes to the error callback below.
        val banks = observable.singleOrError()
            .delay(1, TimeUnit.SECONDS, RxSchedulers.computation)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
        banks.subscribe({ banksResult ->
            when (banksResult) {
                is Either.Right -> {
                    // Stops loading, hands the same token and the fetched banks to the bank list,
                    // then closes this screen.
                    emitState(LoadingState.Default(loading = false))
                    navigator.showSelectBank(extra.publicToken, banksResult.rightValue)
                    navigator.close()
                }
                is Either.Left -> {
                    emitState(LoadingState.Default(loading = false, error = banksResult.leftValue.error))
                }
            }
        }, {
            // localizedMessage can be null, in which case the activity shows no toast.
            emitState(LoadingState.Default(loading = false, error = it.localizedMessage))
        })

    }
}

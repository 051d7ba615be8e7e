/*
 * On bind, fills the list from the intent's extra, then sends each selected account to
 * bankManager.addBankAccount with the public token. A Right result emits a success message, closes
 * this screen and opens the USD deposit selection. A Left result emits its error and keeps
 * listening.
 */
package com.evrofen.android.app.feature.bank.select

import android.content.Intent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.ActivityNavigator
import unnamed.BankManager
import unnamed.BasePresenter
import unnamed.Either
import unnamed.Logger
import unnamed.AppNavigator
import unnamed.SelectBankRenderer
import com.uber.autodispose.autoDispose

class SelectBankPresenter @AssistedInject constructor(
    @Assisted
    private val intent: Intent,
    @Assisted
    navigator: ActivityNavigator,
    private val bankManager: BankManager
) : BasePresenter<SelectBankRenderer, SelectBankState>(SelectBankState.Default()) {

    @AssistedFactory
    interface SelectBankPresenterFactory {
        fun create(
            intent: Intent,
            navigator: ActivityNavigator
        ): SelectBankPresenter
    }

    private val navigator: AppNavigator = navigator

    private val extra by lazy {
        intent.getParcelableExtra<SelectBankActivity.Extra>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=${SelectBankActivity.Extra::class.java}")
    }

    override fun bind(renderer: SelectBankRenderer) {
        super.bind(renderer)
        emitState(SelectBankState.SetBankAccounts(extra.banks))
        renderer
            .accountSelections()
            .retry()
            .flatMapSingle {
                // If this Single fails, the chain ends in Logger and later selections are ignored.
                bankManager.addBankAccount(extra.publicToken, it)
            }
            .autoDispose(renderDisposable)
            .subscribe({
                when (it) {
                    is Either.Right -> {
                        emitState(SelectBankState.Default(message = "Bank account added"))
                        // The screen is closed before the next one is shown.
                        navigator.close()
                        navigator.showUsdDepositSelection()
                    }
                    is Either.Left -> {
                        emitState(SelectBankState.Default(error = it.leftValue.error))
                    }
                }
            }, { e -> Logger.logException(e) })
    }
}

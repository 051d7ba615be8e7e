/*
 * Drives the account switch screen by subscribing to the renderer's streams in bind and turning
 * them into SwitchAccountState emissions. The account list loads once, drops the signed-in user,
 * is sorted and held in accountsSubject, then joins the debounced search text to give Loaded
 * states. A click asks for confirmation, and a confirmed account is passed to switchTo. Success
 * closes the screen and restarts the process, while failure shows an error. Every subscription is
 * tied to renderDisposable.
 */
package com.evrofen.android.app.feature.main.account.switchaccount

import android.content.Context
import com.jakewharton.processphoenix.ProcessPhoenix
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.ConfirmSwitchAccount
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.ErrorState
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.Initial
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.Loaded
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.Progress
import com.evrofen.android.client.model.UserAccount
import java.util.concurrent.TimeUnit
import unnamed.AccountComparator
import unnamed.AccountManager
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.Either
import io.reactivex.subjects.BehaviorSubject
import unnamed.AppNavigator
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import com.evrofen.android.client.response.User
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.BasePresenter
import unnamed.SwitchAccountRenderer
import unnamed.UserManager
import com.uber.autodispose.autoDispose

class AccountSwitchPresenter(
    private val navigator: AppNavigator,
    private val accountManager: AccountManager,
    private val userManager: UserManager,
    private val context: Context
) : BasePresenter<SwitchAccountRenderer, SwitchAccountState>(Initial) {

  /**
   * Starts empty so combineLatest can emit for the first filter text before the accounts arrive.
   */
  private val accountsSubject = BehaviorSubject.createDefault<List<UserAccount>>(emptyList())

  override fun bind(renderer: SwitchAccountRenderer) {
    super.bind(renderer)
    renderer.accountClicks
        .autoDispose(renderDisposable)
        .subscribe {
          emitState(ConfirmSwitchAccount(it))
        }

    // flatMap does not cancel an earlier switch, so each confirmation starts its own switchTo.
    renderer.confirmSwitchAccount
        .flatMap { selectedAccount ->
          accountManager.switchTo(selectedAccount)
              .toObservable()
              .doOnSubscribe {
                emitState(Progress(true))
              }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { result ->
          when (result) {
            is Either.Right -> {
              navigator.close()
              // Restarting the whole process makes everything start again under the newly chosen
              // account.
              ProcessPhoenix.triggerRebirth(context)
            }

            is Either.Left -> {
              // Progress is hidden before the error shows, so the spinner does not stay up after a
              // failure.
              emitState(Progress(false))
              emitState(ErrorState())
            }
          }
        }

    // withLatestFrom pairs the list only with a user that has already been emitted. If there is
    // none yet, the pair is dropped, firstOrError fails, and the empty error handler leaves the
    // list empty.
    accountManager.listAccounts()
        .toObservable()
        .withLatestFrom(userManager.getUserStream(), BiFunction { t: Either<ErrorResponse, List<UserAccount>>, u: User -> Pair(t, u) })
        .firstOrError()
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe({ (tokenResult, user) ->
          val accounts = when (tokenResult) {
            is Either.Right -> tokenResult.rightValue
            is Either.Left -> emptyList<UserAccount>()
          }.filter { tokenUser ->
            tokenUser.uaid != user.uaid
          }
              .sortedWith(AccountComparator<UserAccount>())
          // A Left result gives an empty list. The signed-in user, matched by uaid, is filtered
          // out, so only the other accounts are offered.
          accountsSubject.onNext(accounts)
        }, { })

    // Waits until the text has been still for 300 ms. The text stream sends the current text on
    // subscribe, so the first list appears only after that delay.
    val debouncedNameChanges = renderer.filterNameChanges.debounce(300, TimeUnit.MILLISECONDS)
    Observable
        .combineLatest(
            accountsSubject, debouncedNameChanges
        ) { accounts: List<UserAccount>, filter: String ->
          accounts.filter {
            // The match ignores case, and an empty filter matches every name.
            it.name.contains(filter, true)
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { emitState(Loaded(it)) }


    renderer.backClicks
        .autoDispose(renderDisposable)
        .subscribe {
          navigator.close()
        }
  }

  interface PresenterFactory {
    fun create(navigator: AppNavigator): AccountSwitchPresenter
  }
}

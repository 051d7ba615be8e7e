/*
 * Hosts the presenter and acts as its renderer. It exposes search text, back clicks, adapter
 * clicks and confirmed accounts as streams, and draws each state it is given. A
 * ConfirmSwitchAccount state opens a dialog, and a positive answer is pushed into accountSubject,
 * which the presenter reads as confirmSwitchAccount.
 */
package com.evrofen.android.app.feature.main.account.switchaccount

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.R
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.ConfirmSwitchAccount
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.ErrorState
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.Initial
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.Loaded
import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState.Progress
import com.evrofen.android.client.model.UserAccount
import com.evrofen.android.databinding.ActivitySwitchAccountBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.AccountListViewModel
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding2.internal.AnyToUnit
import io.reactivex.Observable
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import unnamed.SwitchAccountRenderer
import unnamed.ViewBindingDelegate
import com.uber.autodispose.autoDispose

class SwitchAccountActivity : Hilt_SwitchAccountActivity(),
    SwitchAccountRenderer {

  @Inject
  lateinit var factory: AccountSwitchPresenter.PresenterFactory

  private lateinit var presenter: AccountSwitchPresenter
  private val binding by ViewBindingDelegate(ActivitySwitchAccountBinding::class.java, this)

  /**
   * The adapter's accountsRelay feeds accountClicks.
   */
  private val adapter = AccountListViewModel()
  /**
   * A PublishSubject only delivers to current subscribers. The presenter subscribes in onCreate,
   * before any dialog can answer.
   */
  private val accountSubject = PublishSubject.create<UserAccount>()

  /**
   * lazy(NONE) does no locking, so these streams must first be read on one thread;
   * presenter.bind reads them from onCreate.
   */
  override val filterNameChanges: Observable<String> by lazy(NONE) {
    // The CharSequence becomes a String so the presenter can match names against it.
    RxTextView.textChanges(binding.searchEditText)
        .map { it.toString() }
  }

  override val backClicks: Observable<Unit> by lazy(NONE) {
    RxView.clicks(binding.backImageView)
        .map(AnyToUnit)
  }

  override val accountClicks: Observable<UserAccount> by lazy(NONE) {
    // hide() gives a read-only Observable, so the presenter cannot push into the relay.
    adapter.accountsRelay.hide()
  }

  override val confirmSwitchAccount: Observable<UserAccount> by lazy(NONE) {
    accountSubject.hide()
  }

  override fun render(state: SwitchAccountState) {
    when (state) {
      // The Initial state has nothing to draw.
      Initial -> Unit
      is ErrorState -> showWarningToast(getString(state.messageResId))
      is Loaded -> adapter.setItems(state.accounts)
      is Progress -> binding.progressBar.visibility = if (state.visible) {
        View.VISIBLE
      } else {
        View.GONE
      }

      is ConfirmSwitchAccount -> {
        // The dialog's answer is tied to scopeProvider, so it is dropped with the screen.
        // Cancelling sends nothing.
        showDialog(
            getString(R.string.dialog_are_you_confirm),
            getString(R.string.dialog_confirm_switch_account),
            R.string.dialog_confirm,
            R.string.dialog_cancel
        )
            .autoDispose(scopeProvider)
            .subscribe { confirm ->
              if (confirm) {
                accountSubject.onNext(state.account)
              }
            }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    resetActionBar()
    // notifier becomes the navigator that the presenter closes.
    presenter = factory.create(notifier)
    binding.accountsRecyclerView.adapter = adapter
    binding.accountsRecyclerView.layoutManager = LinearLayoutManager(this)
    // Runs last so the binding and adapter exist before bind subscribes to the renderer
    // streams.
    presenter.bind(this)
  }
}

/*
 * Hosts the bank-linking screen. In onCreate it builds its presenter and binds itself as the
 * renderer, exposing clicks on two layouts and Plaid Link results as streams. Rendering OpenPlaid
 * opens Plaid Link with the token. Plaid's result comes back through onActivityResult, where the
 * success and exit handlers push it into plaidResultsSubject as Left or Right. A Default state
 * with an error shows it as a warning toast.
 */
package com.evrofen.android.app.feature.bank.link

import android.content.Intent
import android.os.Bundle
import com.plaid.link.Plaid
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkResultHandler
import com.plaid.link.result.LinkSuccess
import com.evrofen.android.databinding.ActivityLinkBankBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.jakewharton.rxbinding2.internal.AnyToUnit
import io.reactivex.subjects.BehaviorSubject
import unnamed.Either
import unnamed.LinkBankRenderer
import com.jakewharton.rxbinding2.view.RxView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class LinkBankActivity : Hilt_LinkBankActivity(), LinkBankRenderer {
  private val binding by ViewBindingDelegate(ActivityLinkBankBinding::class.java, this)

  /**
   * Built on first use, in onActivityResult, and wired to handlers that feed plaidResultsSubject.
   */
  private val linkResultHandler by lazy {
    LinkResultHandler(
      onSuccess = LinkSuccessHandler(this),
      onExit = LinkExitHandler(this)
    )
  }

  @Inject
  lateinit var factory: LinkBankPresenter.Factory

  /**
   * A BehaviorSubject replays the latest result to a new subscriber, so a result pushed before the
   * presenter subscribes still reaches it.
   */
  val plaidResultsSubject: BehaviorSubject<Either<LinkSuccess, LinkExit>> = BehaviorSubject.create<Either<LinkSuccess, LinkExit>>()

  override val linkClicks by lazy(LazyThreadSafetyMode.NONE) {
    RxView.clicks(binding.linkLinearLayout).map(AnyToUnit)
  }

  override val bankDetailsClicks by lazy(LazyThreadSafetyMode.NONE) {
    RxView.clicks(binding.bankDetailsLinearLayout).map(AnyToUnit)
  }

  /**
   * hide() exposes only the observable side, so subscribers cannot push values into the subject.
   */
  override val plaidResults by lazy(LazyThreadSafetyMode.NONE) { plaidResultsSubject.hide() }

  override fun render(state: LinkBankState) {
    when (state) {
      is LinkBankState.Default -> state.error?.let { showWarningToast(it) }
      is LinkBankState.OpenPlaid -> Plaid.create(
        application,
        LinkTokenConfiguration.Builder().apply {
          token(state.token)
        }.build()
      ).open(activity = this)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results that Plaid does not handle close the screen.
    if(!linkResultHandler.onActivityResult(requestCode, resultCode, data))
      finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // savedInstanceState is null on first launch and is passed to the factory as is.
    factory.create(savedInstanceState, notifier).bind(this)
  }
}

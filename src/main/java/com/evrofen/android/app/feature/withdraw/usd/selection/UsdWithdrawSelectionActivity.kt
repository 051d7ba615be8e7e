/*
 * Opens the USD withdrawal review screen for the row the user taps, either ACH or wire. Each tap
 * asks bankManager.current() for the linked bank. A Right result starts UsdWithdrawReviewActivity
 * with the chosen TransferMethod under "extra_key", and a Left result calls
 * notifier.showLinkBank(). Both click streams switch to the main thread before touching the UI,
 * and autoDispose ties them to scopeProvider.
 */
package com.evrofen.android.app.feature.withdraw.usd.selection

import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.R
import com.evrofen.android.app.feature.withdraw.usd.review.UsdWithdrawReviewActivity
import com.evrofen.android.client.response.LinkedBank
import com.evrofen.android.client.response.User
import com.evrofen.android.databinding.ActivityUsdWithdrawSelectionBinding
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import unnamed.BankManager
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.Either
import unnamed.TransferMethod
import unnamed.UserManager
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class UsdWithdrawSelectionActivity : Hilt_UsdWithdrawSelectionActivity() {

  /* delegates */

  private val binding by ViewBindingDelegate(ActivityUsdWithdrawSelectionBinding::class.java, this)

  /* dependencies */

  @Inject lateinit var bankManager: BankManager
  /**
   * Reads the inherited preferencesHolder on every access instead of keeping its own reference.
   */
  private val userManager: UserManager get() = preferencesHolder

  /* lifecycle */

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // withLatestFrom only emits a bank result once the user stream has emitted at least once. If a
    // bank result arrives before any user, that tap is dropped.
    binding.achRelativeLayout.clicks()
      .flatMapSingle { bankManager.current() }
      .withLatestFrom(
        userManager.getUserStream(),
        object : BiFunction<Either<ErrorResponse, LinkedBank>, User, Pair<Either<ErrorResponse, LinkedBank>, User>> {
          override fun apply(
            bank: Either<ErrorResponse, LinkedBank>,
            user: User
          ): Pair<Either<ErrorResponse, LinkedBank>, User> = bank to user
        }
      )
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(scopeProvider)
      .subscribe { (bank, user) ->
        when (bank) {
          is Either.Right -> {
            // A linked bank is not enough for ACH: when achAllowed is false, the review screen is
            // skipped and a warning toast shows the disabled-ACH string instead.
            if (user.achAllowed) startActivity(Intent(this, UsdWithdrawReviewActivity::class.java).putExtra("extra_key", UsdWithdrawReviewActivity.Extra(TransferMethod.ACH)))
            else showWarningToast(getString(R.string.activity_usd_withdraw_selection_ach_disable))
          }
          is Either.Left -> notifier.showLinkBank()
        }
      }
    // Unlike the ACH row, wire has no user check, so any linked bank opens the review screen with
    // TransferMethod.WIRE.
    binding.wireRelativeLayout.clicks()
      .flatMapSingle { bankManager.current() }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(scopeProvider)
      .subscribe { bank ->
        when (bank) {
          is Either.Right -> {
            val context = this
            context.startActivity(
              Intent(context, UsdWithdrawReviewActivity::class.java)
                .putExtra("extra_key", UsdWithdrawReviewActivity.Extra(TransferMethod.WIRE))
            )
          }
          is Either.Left -> notifier.showLinkBank()
        }
      }
  }
}

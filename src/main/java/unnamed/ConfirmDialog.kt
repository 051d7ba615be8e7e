/*
 * Close-account confirmation dialog. Both buttons are bound with AutoDispose to the dialog's
 * lifecycle. The yes path runs closeAccount on the activity's preferencesHolder and clears the
 * session only after a Right answer. It then, on the main thread, either opens
 * AccountClosureNoticeActivity or shows a warning toast.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.feature.account.AccountClosureNoticeActivity
import com.evrofen.android.databinding.DialogConfirmCloseAccountBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Asks once more before the account is closed: no only closes the dialog; yes asks the server to
 * close the account, ends the session here and opens the closure notice screen, or shows the
 * server's refusal.
 */
class ConfirmDialog : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogConfirmCloseAccountBinding.inflate(inflater)
        // Disposes the click subscriptions when the dialog's lifecycle ends, so no clicks reach a
        // destroyed view.
        val scope = AutoDispose.autoDisposable<Unit>(AndroidLifecycleScopeProvider.from(lifecycle))

        RxView.clicks(binding.noButton).map(AnyToUnit)
            .`as`(scope)
            .subscribe { dismiss() }

        RxView.clicks(binding.yesButton).map(AnyToUnit)
            .`as`(scope)
            .subscribe {
                val activity = requireActivity() as AbstractActivity
                val userManager = activity.preferencesHolder
                // A Left skips clearSession and is passed on unchanged. A Right waits for
                // clearSession and then re-emits the same result, so the session is cleared before
                // the notice screen opens.
                userManager.closeAccount()
                    .flatMap { result -> if (result is Either.Right) userManager.clearSession().map { result } else Single.just(result) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(activity.scopeProvider))
                    .subscribe({ result ->
                        when (result) {
                            is Either.Left -> activity.showWarningToast(result.leftValue.error)
                            is Either.Right -> activity.startActivity(Intent(activity, AccountClosureNoticeActivity::class.java))
                        }
                    }, { activity.showWarningToast(it.message) })
                // The dialog closes at once, without waiting for the answer. The request is bound
                // to the activity's scope, so dismissing the dialog does not dispose it.
                dismiss()
            }

        return binding.root
    }
}

package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrofen.android.app.feature.account.AccountClosureNoticeActivity
import com.evrofen.android.databinding.DialogConfirmCloseAccountBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Asks once more before the account is closed: no only closes the dialog, yes opens the closure
 * notice screen.
 */
class ConfirmDialog : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogConfirmCloseAccountBinding.inflate(inflater)
        val scope = AutoDispose.autoDisposable<Unit>(AndroidLifecycleScopeProvider.from(lifecycle))

        RxView.clicks(binding.noButton).map(AnyToUnit)
            .`as`(scope)
            .subscribe { dismiss() }

        RxView.clicks(binding.yesButton).map(AnyToUnit)
            .`as`(scope)
            .subscribe {
                startActivity(Intent(requireContext(), AccountClosureNoticeActivity::class.java))
                dismiss()
            }

        return binding.root
    }
}

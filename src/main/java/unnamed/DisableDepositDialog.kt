/*
 * Shows a full-screen dialog whose contact button opens the messenger through the injected
 * IntercomManager. onCreateView sizes the window, inflates the binding, subscribes to clicks and
 * returns the binding's root view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrofen.android.databinding.DialogDisableDepositBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject

class DisableDepositDialog : BaseDialogFragment() {

    /**
     * Read only when a click arrives, so it must be injected by then.
     */
    @Inject
    lateinit var intercomManager: IntercomManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stretches the dialog window to fill the screen; skipped when no dialog or window exists
        // yet.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val binding = DialogDisableDepositBinding.inflate(inflater, container, false)

        // Contact button clicks open the messenger until this dialog's lifecycle ends
        RxView.clicks(binding.contactButton).map(AnyToUnit)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe {
                intercomManager.showMessenger("")
            }

        return binding.root
    }


    companion object {}
}

/*
 * Support-contact dialog. On creation it takes the IntercomManager from the application's
 * AppComponent provider. Each contact click then opens the messenger and dismisses the dialog, and
 * the clicks are bound to the dialog's lifecycle through AutoDispose.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrofen.android.databinding.DialogContactSupportBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.evrofen.android.Main

/**
 * Shown on the account-closure screen while the account still holds a balance: the account can
 * only be closed through support, which the contact button opens.
 */
class ContactDialog : BaseDialogFragment() {

    /** The app's instance, taken from its component when the view is made (dialogs are not injected). */
    lateinit var intercomManager: IntercomManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogContactSupportBinding.inflate(inflater)
        // The casts require the application to be Main and its component to be an AppComponent;
        // anything else throws ClassCastException. The lateinit field is set only here, so reading
        // it before onCreateView throws.
        intercomManager = ((requireActivity().application as Main).component as AppComponent).intercomManagerProvider.get()

        // Contact button clicks open the messenger until this dialog's lifecycle ends
        RxView.clicks(binding.contactButton).map(AnyToUnit)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe {
                intercomManager.showMessenger("")
                dismiss()
            }

        return binding.root
    }
}

/*
 * Shows a full-screen, transparent-backed dialog offering to turn on biometric login. The
 * preferences object is taken from the application's component in onAttach, before any view
 * exists, and the layout is inflated through view binding in onCreateView. Every dismissal,
 * whether by the close icon or otherwise, records that the biometric prompt was shown.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.evrofen.android.Main
import com.evrofen.android.R
import com.evrofen.android.databinding.DialogEnableBiometricBinding

class EnableBiometricDialog: BaseDialogFragment() {
    lateinit var settingPreferencesManager: AuthPreferences

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogEnableBiometricBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the application is not Main or its component is not an
        // AppComponent.
        settingPreferencesManager = ((context.applicationContext as Main).component as AppComponent).settingPreferencesProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature has to run before the dialog gets its content view, which is why the
            // window is set up here.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            val params = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT for both width and height stretches the dialog window over the whole
            // screen.
            window.setLayout(params, params)
        }

        binding = DialogEnableBiometricBinding.bind(
            inflater.inflate(R.layout.dialog_enable_biometric, container, false)
        )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for the close icon and any other dismissal, so the prompt counts as shown even when
        // the user declines.
        settingPreferencesManager.setBiometricPrompted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The security settings, where a PIN is set and the fingerprint checked, turn it on.
        binding.enableBiometricButton.setOnClickListener(ClickListener(this, 3))

        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    companion object
}

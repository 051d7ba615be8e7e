/*
 * DialogFragment that shows a message from its arguments and leaves the settings tap to whoever
 * listens on the parent fragment manager.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evrofen.android.databinding.DialogNotificationRationleBinding

/**
 * Tells why notifications are off. Its button posts the "openSettingKey" fragment result, which
 * the screen answers by opening the app's notification settings; the close icon only dismisses.
 */
class NotificationRationaleDialog() : DialogFragment() {

    /**
     * The message travels in the arguments Bundle, which Android restores when it recreates the
     * fragment through the no-argument constructor.
     */
    constructor(message: String) : this() {
        arguments = Bundle().apply { putString(MESSAGE, message) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogNotificationRationleBinding.inflate(inflater)
        // Null when no arguments were set, which leaves the text empty.
        binding.notificationDescription.text = arguments?.getString(MESSAGE)
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.openSettingButton.setOnClickListener {
            // The empty Bundle carries nothing; the key alone is the signal to the listener
            // registered for it.
            parentFragmentManager.setFragmentResult("openSettingKey", Bundle())
            dismiss()
        }
        return binding.root
    }

    private companion object {
        const val MESSAGE = "message"
    }
}

/*
 * Builds a plain AlertDialog from string resources. The null listener on the positive button means
 * the button only dismisses the dialog. When the fragment is recreated, onCreateDialog runs again
 * and builds the same dialog.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evrofen.android.R

/**
 * Tells the user that the account is not verified yet; the one button closes it.
 */
class NoticeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_unverified_account_title)
            .setMessage(R.string.dialog_unverified_account_message)
            .setPositiveButton(R.string.dialog_confirm, null)
            .create()
}

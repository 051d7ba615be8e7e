package unnamed

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs. The dialogs use only what DialogFragment gives them (dialog,
 * arguments, activity, dismiss, onCreateView/onViewCreated).
 */
abstract class BaseDialogFragment : DialogFragment()

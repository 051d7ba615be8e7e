package unnamed

import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialogs: each builds its own view in onCreateView and is shown with
 * show(fragmentManager, tag).
 */
open class BaseDialogFragment : DialogFragment()

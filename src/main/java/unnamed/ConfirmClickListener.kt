/*
 * Reports true to the callback on any dialog click, whichever button was pressed.
 */
package unnamed

import android.content.DialogInterface

class ConfirmClickListener(private val callback: (Boolean) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        callback.invoke(true)
    }
}

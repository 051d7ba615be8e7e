/*
 * Builds the Intent only; starting it is up to the caller.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.main.MainTab

/**
 * The screen that follows the landing check: the main screen on its home tab, as the only
 * activity of a new task, so back does not return to the landing screen.
 */
fun termsIntent(context: Context): Intent {
    val intent = Intent(context, MainActivity::class.java)
    // The cast to Parcelable selects the putExtra(String, Parcelable) overload for the MainTab
    // value stored under extra_key.
    intent.putExtra("extra_key", MainTab.HOME as Parcelable)
    // CLEAR_TASK takes effect only together with NEW_TASK, and the pair removes the task's
    // existing activities before MainActivity starts.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    return intent
}

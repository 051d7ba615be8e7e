/*
 * The body of a Single that resolves one runtime permission, either at once or after the system
 * prompt.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * One permission request: a permission already held answers at once; otherwise the system prompt
 * is shown and the requester's callback carries the answer to the subscriber.
 */
internal class PermissionRequestOnSubscribe(
    private val requester: PermissionRequester,
    private val permission: RuntimePermission
) : SingleOnSubscribe<PermissionResult> {

    override fun subscribe(emitter: SingleEmitter<PermissionResult>) {
        val activity = requester.activity
        // The check runs at subscription time, so subscribing again checks again, and a permission
        // already held emits true with no prompt.
        if (ContextCompat.checkSelfPermission(activity, permission.name) == PackageManager.PERMISSION_GRANTED) {
            emitter.onSuccess(PermissionResult(permission, true))
            return
        }
        // The listener is stored before the prompt is shown because the answer arrives later
        // through the requester; the field holds one emitter, so the answer goes to the most
        // recent request.
        requester.listener = PermissionResultListener(emitter)
        // The permission's own request code tags the prompt so that its answer can be matched when
        // it comes back.
        ActivityCompat.requestPermissions(activity, arrayOf(permission.name), permission.requestCode)
    }
}

/*
 * Requests runtime permissions for an activity as Rx Singles and records each outcome in encrypted
 * preferences. Results are matched back to permissions by request code. onRequestPermissionsResult
 * notifies the listener and stores GRANTED, DENIED or NEVER_ASK_AGAIN under the permission name.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import io.reactivex.Single

import com.evrofen.android.app.core.AbstractActivity

/** An [AbstractActivity] [PermissionRequestHandler] implementation. */
internal class PermissionRequester(
  activity: AbstractActivity,
  private val preferences: EncryptedPrefsStore,
  permissions: Array<RuntimePermission>
) : PermissionRequestHandler {

  val activity: Activity = activity

  private val permissionsByCode: Map<Int, RuntimePermission>

  var listener: PermissionRequester.PermissionCallback? = null

  init {
    if (permissions.isEmpty()) {
      throw IllegalArgumentException("Permission list must not be empty.")
    }

    // If two permissions share a request code, the last one wins.
    permissionsByCode = permissions.associateBy { it.requestCode }
  }

  override fun requestPermission(permission: RuntimePermission) =
    Single.create(PermissionRequestOnSubscribe(this, permission))

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Unknown request codes are ignored.
    val permission = permissionsByCode.get(requestCode)

    if (permission != null) {
      // Only the first result counts, and an empty array counts as denied.
      val isGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

      val name = permission.name

      if (isGranted) {
        listener?.onGranted(permission)
        preferences.putString(name, "GRANTED")
      } else {
        // A denial with no rationale to show is recorded as never ask again.
        val permissionAlwaysDenied = !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)

        if (permissionAlwaysDenied) {
          preferences.putString(name, "NEVER_ASK_AGAIN")
        }

        listener?.onDenied(permission)
        if (!permissionAlwaysDenied) preferences.putString(name, "DENIED")
      }
    }
  }

  interface PermissionCallback {
    fun onGranted(permission: RuntimePermission)

    fun onDenied(permission: RuntimePermission)
  }
}

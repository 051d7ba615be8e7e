/*
 * Reports the Intercom login result as a Boolean on the given subject, and logs either outcome.
 */
package unnamed

import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback

class IntercomLoginCallback(val callback: ResultSubject<Boolean>) :
    IntercomStatusCallback {
    override fun onFailure(intercomError: IntercomError) {
        Logger.d("Failed to login user=${intercomError.errorMessage}")
        // A failure is emitted as false, so subscribers always get a value.
        callback.emit(false)
    }

    override fun onSuccess() {
        Logger.log("Succeeded login to intercom")
        callback.emit(true)
    }
}

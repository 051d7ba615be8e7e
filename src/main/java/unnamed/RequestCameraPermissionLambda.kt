/*
 * Turns a Unit trigger into a Single that asks for the camera permission through the presenter's
 * permission requester.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

class RequestCameraPermissionLambda(val presenter: VerifyAccountPresenter) : Function1<Unit, Any?> {

    override operator fun invoke(unit: Unit): Any? {
        return this.presenter.permissionRequester.request(AppPermission.CAMERA.permission).toSingle()
    }
}

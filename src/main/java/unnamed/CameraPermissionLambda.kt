package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

class CameraPermissionLambda(private val owner: VerifyAccountPresenter) : (Unit) -> Any? {
    /**
     * Ignores its Unit argument and returns the camera permission request as a Single.
     */
    override fun invoke(it: Unit): Any? = owner.permissionManager.request(Permission.CAMERA.value).asSingle()
}

package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import io.reactivex.Observable

class CameraPermissionLambda(private val owner: VerifyAccountPresenter) : (Unit) -> Observable<PermissionResult> {
    /**
     * Ignores its Unit argument and returns the camera permission request as an Observable.
     */
    override fun invoke(it: Unit): Observable<PermissionResult> = owner.permissionManager.requestPermission(AppPermission.CAMERA.value).toObservable()
}

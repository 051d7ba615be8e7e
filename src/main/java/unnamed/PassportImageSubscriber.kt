/*
 * The emitted value is ignored; each emission re-reads passportPhotoUri, which must already hold a
 * Uri for the non-null cast, and pushes it as Some.
 */
package unnamed

import android.net.Uri
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

/**
 * After a camera capture, the passport photo is the file the camera wrote to.
 */
class PassportImageSubscriber(private val presenter: VerifyAccountPresenter) : (Option<Uri>) -> Unit {
    override fun invoke(latest: Option<Uri>) {
        presenter.passportUriReplay.accept(Option.fromNullable(presenter.passportPhotoUri.value as Uri))
    }
}

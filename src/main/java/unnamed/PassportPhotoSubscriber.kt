/*
 * Wraps the picked Uri as Some and pushes it to passportUriReplay, using the emitted value
 * directly unlike the camera path.
 */
package unnamed

import android.net.Uri
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

/**
 * A photo picked from the gallery becomes the passport photo.
 */
class PassportPhotoSubscriber(private val presenter: VerifyAccountPresenter) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        presenter.passportUriReplay.accept(Option.fromNullable(uri))
    }
}

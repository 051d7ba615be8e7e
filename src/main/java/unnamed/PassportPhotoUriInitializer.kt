/*
 * Wraps a PassportTypeProvider built from the presenter in a Kotlin lazy, so the value is produced
 * once, on first access.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

/**
 * The file the camera writes the passport photo to, made on first use.
 */
class PassportPhotoUriInitializer(private val presenter: VerifyAccountPresenter) : () -> Lazy<Any?> {
    override fun invoke(): Lazy<Any?> = lazy(PassportTypeProvider(presenter))
}

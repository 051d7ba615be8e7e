/*
 * Maps a response to the account repository's reCAPTCHA client, wrapped in a Maybe. It emits the
 * client when the repository holds one and completes empty otherwise, so a following flatMapMaybe
 * continues only once the client exists.
 */
package unnamed

import com.google.android.recaptcha.RecaptchaClient
import io.reactivex.Maybe
import retrofit2.Response

/**
 * The logo is fetched for the id the server sends with it (kept by the auth interceptor). Sign-up
 * then needs the reCAPTCHA client; until it is ready there is nothing to sign up with.
 */
class LogoResponseMapper(private val owner: AccountRepository) : (Response<Map<String, Any>>) -> Maybe<RecaptchaClient> {
    override fun invoke(response: Response<Map<String, Any>>): Maybe<RecaptchaClient> =
        owner.recaptchaClient.get()?.let { Maybe.just(it) } ?: Maybe.empty()
}

/*
 * Turns the send result into a Single: true passes on, and false fails the chain with
 * IllegalStateException.
 */
package unnamed

import io.reactivex.Single

/**
 * The authenticate frame must have gone out before the private feeds are asked for.
 */
class FeedAuthenticationMapper(private val owner: ValueSourceRepository) : (Boolean) -> Single<Boolean> {
    override fun invoke(sent: Boolean): Single<Boolean> =
        if (sent) Single.just(true) else Single.error(IllegalStateException("Feed socket not open"))
}

/*
 * Resolves the deposit address for one currency, using a value already at hand before asking the
 * server.
 */
package unnamed

import io.reactivex.Single

/**
 * The kept deposit address of [currency]; without one it is asked of the server (and kept).
 */
class CryptoAddressMapper(
    private val owner: ValueSourceRepository,
    private val currency: String,
) : (Any) -> Single<String> {
    /**
     * The input must be an Option, or the cast throws. A present value is returned as its text,
     * and an empty one falls through to requestCryptoAddress for the currency.
     */
    override fun invoke(lookup: Any): Single<String> =
        (lookup as Option<*>).orNull()?.let { Single.just(it.toString()) }
            ?: owner.requestCryptoAddress(currency)
}

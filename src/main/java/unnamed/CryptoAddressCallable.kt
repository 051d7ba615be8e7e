/*
 * When called, reads the preferences' crypto address for the given currency and wraps it with
 * Option.fromNullable.
 */
package unnamed

import java.util.concurrent.Callable

class CryptoAddressCallable(
    val owner: ValueSourceRepository,
    val currency: String
) : Callable<Any> {
    override fun call(): Any {
        return Option.fromNullable(owner.preferences.cryptoAddressFor(currency))
    }
}

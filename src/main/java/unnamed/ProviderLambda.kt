/*
 * Builds an identity provider selector from the host's selector, possibly null.
 */
package unnamed

internal class ProviderLambda(private val host: ProviderHost) : () -> IdentityProviderSelector? {
    override fun invoke() = IdentityProviderSelector.from(host.providerSelector)
}

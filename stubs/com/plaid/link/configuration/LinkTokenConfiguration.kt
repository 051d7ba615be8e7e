// Stand-in of the bank-link SDK's LinkTokenConfiguration (Plaid Link for Android), which no
// registry serves: holds the link token given to its Builder.
package com.plaid.link.configuration

class LinkTokenConfiguration private constructor(val token: String) {

    class Builder {
        private var token: String? = null

        fun token(token: String): Builder = apply { this.token = token }

        fun build(): LinkTokenConfiguration =
            LinkTokenConfiguration(requireNotNull(token) { "A link token is required" })
    }
}

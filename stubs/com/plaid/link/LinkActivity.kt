// Stand-in of the bank-link SDK's link screen (Plaid Link for Android, com.plaid.link), which no
// registry serves. Instead of the institution log-in it reports a successful link at once: the
// result carries the public token "public-" + the link token, which the app hands to its server.
// Without a link token it reports an exit with an error.
package com.plaid.link

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class LinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val linkToken = intent.getStringExtra(EXTRA_LINK_TOKEN)
        if (linkToken.isNullOrEmpty()) {
            setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR_MESSAGE, "No link token"))
        } else {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_PUBLIC_TOKEN, "public-$linkToken"))
        }
        finish()
    }

    companion object {
        const val LINK_REQUEST_CODE = 3364
        const val EXTRA_LINK_TOKEN = "link_token"
        const val EXTRA_PUBLIC_TOKEN = "link_public_token"
        const val EXTRA_ERROR_MESSAGE = "link_error_message"
    }
}

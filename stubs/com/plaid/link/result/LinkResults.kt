// Stand-in of the bank-link SDK's result types (Plaid Link for Android), which no registry
// serves: LinkSuccess (the public token), LinkExit (the error, if any) and LinkResultHandler,
// which reads the stand-in link screen's result in onActivityResult.
package com.plaid.link.result

import android.app.Activity
import android.content.Intent
import com.plaid.link.LinkActivity

class LinkSuccess(val publicToken: String)

class LinkError(val errorMessage: String)

class LinkExit(val error: LinkError?)

class LinkResultHandler(
    private val onSuccess: (LinkSuccess) -> Unit,
    private val onExit: (LinkExit) -> Unit
) {

    /**
     * False when the result is not the link screen's.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != LinkActivity.LINK_REQUEST_CODE) return false
        val publicToken = data?.getStringExtra(LinkActivity.EXTRA_PUBLIC_TOKEN)
        if (resultCode == Activity.RESULT_OK && publicToken != null) {
            onSuccess(LinkSuccess(publicToken))
        } else {
            onExit(LinkExit(data?.getStringExtra(LinkActivity.EXTRA_ERROR_MESSAGE)?.let { LinkError(it) }))
        }
        return true
    }
}

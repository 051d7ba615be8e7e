// Stand-in of the bank-link SDK's entry point (Plaid Link for Android, com.plaid.link), which no
// registry serves. Only the members the app calls: create(application, configuration) and the
// handler's open(activity). open starts the stand-in link screen (LinkActivity) for a result,
// which links at once and answers with a public token made from the link token.
package com.plaid.link

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.plaid.link.configuration.LinkTokenConfiguration

object Plaid {

    /**
     * The application is ignored; the handler keeps only the configuration.
     */
    @JvmStatic
    fun create(application: Application, configuration: LinkTokenConfiguration): PlaidHandler =
        PlaidHandler(configuration)
}

class PlaidHandler internal constructor(private val configuration: LinkTokenConfiguration) {

    fun open(activity: Activity): Boolean {
        activity.startActivityForResult(
            Intent(activity, LinkActivity::class.java).putExtra(LinkActivity.EXTRA_LINK_TOKEN, configuration.token),
            LinkActivity.LINK_REQUEST_CODE
        )
        return true
    }
}

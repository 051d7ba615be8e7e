/*
 * Wraps each Plaid Link exit in Right and pushes it into the activity's result subject.
 */
package com.evrofen.android.app.feature.bank.link

import com.plaid.link.result.LinkExit
import unnamed.Either.Right

class LinkExitHandler(private val activity: LinkBankActivity) : (LinkExit) -> Unit {

  override fun invoke(result: LinkExit) =
    activity.plaidResultsSubject.onNext(Right(result))
}

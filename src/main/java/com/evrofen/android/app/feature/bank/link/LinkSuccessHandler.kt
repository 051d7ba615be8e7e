/*
 * Wraps each Plaid Link success in Left and pushes it into the activity's result subject.
 */
package com.evrofen.android.app.feature.bank.link

import com.plaid.link.result.LinkSuccess
import unnamed.Either.Left

class LinkSuccessHandler(private val activity: LinkBankActivity) : (LinkSuccess) -> Unit {

  override fun invoke(result: LinkSuccess) {
    activity.plaidResultsSubject.onNext(Left(result))
  }
}

/*
 * Checks an identity lookup result and has the presenter show the unsupported-region dialog when
 * the status rejects the country or subdivision.
 */
package com.evrofen.android.app.feature.main

import com.evrofen.android.client.model.IdentityStatus
import com.evrofen.android.client.response.IndividualIdentityResponse
import unnamed.Either

class IdentityRegionCheck(val presenter: MainPresenter) : (Either<*, *>) -> Unit {
    override fun invoke(either: Either<*, *>) {
        // A left value, a null right value or a null status ends the check without any update.
        val response = either.rightOrNull as IndividualIdentityResponse? ?: return
        val status = response.status ?: return
        if (status == IdentityStatus.COUNTRY_NOT_SUPPORTED || status == IdentityStatus.SUBDIVISION_NOT_SUPPORTED) {
            presenter.emitState(MainUpdate.HomeUpdate.HomeShowUnsupportedRegionDialog())
        }
    }
}

/*
 * Defines the closed set of actions passed to the presenter's emitState; because the class is
 * sealed, a when over them can cover every case without an else branch.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.net.Uri
import com.evrofen.android.client.response.IdentityRequirement

sealed class VerifyAccountAction {
	data class SetPassportPhotoAction(val uri : Uri) : VerifyAccountAction()
	data class SetProofPhotoAction(val uri : Uri) : VerifyAccountAction()
	/**
	 * With no argument, the button is reported as disabled.
	 */
	data class EnableContinueButtonAction(val enabled : Boolean = false) : VerifyAccountAction()
	data class SetStateVisibilityAction(val visible: Boolean) : VerifyAccountAction()
	/**
	 * countryCode may be null while requirements is not; an empty list is allowed by the type.
	 */
	data class SetRequirementsAction(val countryCode: String?,
	                                 val requirements: List<IdentityRequirement>) : VerifyAccountAction()
	/**
	 * Every field has a default, so DefaultState() alone is a non-loading state with no error or
	 * message.
	 */
	data class DefaultState(val error : String?= null,
	                        val message : String ?= null,
	                        val loading : Boolean = false) : VerifyAccountAction()
}

package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.net.Uri
import com.evrofen.android.client.response.IdentityRequirement

sealed class VerifyAccountAction {
	data class SetPassportPhoto(val uri : Uri) : VerifyAccountAction()
	data class SetProofPhoto(val uri : Uri) : VerifyAccountAction()
	/**
	 * Omitting the argument yields a disabled button.
	 */
	data class EnableContinueButton(val enabled : Boolean = false) : VerifyAccountAction()
	data class SetStateVisibility(val us: Boolean) : VerifyAccountAction()
	data class SetRequirements(val countryCode: String?,
	                                 val requirements: List<IdentityRequirement>) : VerifyAccountAction()
	/**
	 * Every field has a default, so Default() alone is a non-loading state with no error or
	 * message.
	 */
	data class Default(val error : String?= null,
	                        val message : String ?= null,
	                        val loading : Boolean = false) : VerifyAccountAction()
}

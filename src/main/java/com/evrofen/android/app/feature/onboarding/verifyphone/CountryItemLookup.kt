/*
 * Turns a spinner position into the Country item held by the activity's country adapter.
 */
package com.evrofen.android.app.feature.onboarding.verifyphone

import unnamed.Country

class CountryItemLookup(
    private val activity: VerifyPhoneActivity
) : (Int) -> Country {
    override fun invoke(itemPosition: Int) = activity.countryAdapter.getItem(itemPosition) as Country
}

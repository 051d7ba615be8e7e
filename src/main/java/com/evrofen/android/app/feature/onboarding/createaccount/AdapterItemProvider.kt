/*
 * Maps a list position to the Country that the activity's countryAdapter holds there.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import unnamed.Country

class AdapterItemProvider(private val activity: CreateAccountActivity):
    (Int) -> Country? {
    override fun invoke(i: Int): Country? {
        return activity.countryAdapter.getItem(i)
    }
}

/*
 * On each unit event, such as a date-of-birth tap, emits InitialState to the view.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.InitialState
import kotlin.Unit

class UnitEventHandler(private val presenter: CreateAccountPresenter): (Unit) -> Unit {
    override fun invoke(o: Unit) {
        presenter.emitState(InitialState)
    }
}

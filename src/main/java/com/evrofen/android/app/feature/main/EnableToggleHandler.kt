/*
 * Wraps a boolean toggle into a post-trade settlement home update and hands it to the presenter.
 */
package com.evrofen.android.app.feature.main

class EnableToggleHandler(val presenter: MainPresenter) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        presenter.emitState(MainUpdate.HomeUpdate.HomePostTradeSettlement(enable))
    }
}

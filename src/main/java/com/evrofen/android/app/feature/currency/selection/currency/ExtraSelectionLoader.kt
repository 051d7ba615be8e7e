/*
 * Lazy initializer for the view model's selection. It reads the Parcelable stored under
 * "extra_key" in the intent, throws if it is absent, and casts it to Extra. A different Parcelable
 * type makes the cast throw.
 */
package com.evrofen.android.app.feature.currency.selection.currency

import android.os.Parcelable

class ExtraSelectionLoader(private val viewModel: CurrencySelectionViewModel) : Function0<CurrencySelectionActivity.TransferType> {
    override operator fun invoke(): CurrencySelectionActivity.TransferType {
        val parcelableExtra = viewModel.intent.getParcelableExtra<Parcelable>("extra_key")
                ?: throw RuntimeException("Missing `extra` key of type=${CurrencySelectionActivity.Extra::class.java}")
        return (parcelableExtra as CurrencySelectionActivity.Extra).selection
    }
}

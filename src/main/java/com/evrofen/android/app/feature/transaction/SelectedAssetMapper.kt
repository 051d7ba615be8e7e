/*
 * Pulls the chosen currency list out of the asset filter's result extra, so it can be passed to an
 * Rx map as a function.
 */
package com.evrofen.android.app.feature.transaction

import com.evrofen.android.app.feature.assetfilter.AssetFilterActivity
import com.evrofen.android.client.response.CryptoCurrency

object SelectedAssetMapper :
    Function1<AssetFilterActivity.ResultExtra, List<CryptoCurrency>> {
    override operator fun invoke(resultExtra: AssetFilterActivity.ResultExtra): List<CryptoCurrency> {
        return resultExtra.currencies
    }

}

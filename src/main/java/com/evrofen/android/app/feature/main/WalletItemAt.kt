/*
 * Looks up the wallet view's item at an index; an out-of-range index throws.
 */
package com.evrofen.android.app.feature.main

import unnamed.WalletItem

internal class WalletItemAt(private val activity: MainActivity) : (Int) -> WalletItem {
  override fun invoke(index: Int) = activity.binding.walletView.items[index]
}

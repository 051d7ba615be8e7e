/*
 * Extension that loads a currency's icon into an ImageView with Glide, building the image address
 * from the symbol.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the round icon of a currency (by its symbol, any case) into this view.
 */
fun ImageView.loadCurrencyIcon(currency: String) {
    // The symbol is lowercased, so "BTC" and "btc" load the same image.
    Glide.with(context)
        .load("https://icons.example/assets/images/icons/currencies/${currency.lowercase()}-circle.svg")
        .into(this)
}

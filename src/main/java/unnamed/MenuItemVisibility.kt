/*
 * Shows or hides the encode_url menu item to match each observed Boolean.
 */
package unnamed

import android.view.Menu

internal class MenuItemVisibility(
    private val menu: Menu
) : LiveDataObserver<Boolean> {

    override fun onChanged(value: Boolean) {
        menu.findItem(R.id.encode_url).isVisible = value
    }
}

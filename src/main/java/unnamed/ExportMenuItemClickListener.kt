/*
 * Starts the activity's export launcher when the menu item is clicked.
 */
package unnamed

import android.view.MenuItem

internal class ExportMenuItemClickListener(private val activity: ChuckerActivity) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        activity.exportLauncher.launch("chucker-export-" + System.currentTimeMillis())
        // Returning true marks the click as handled.
        return true
    }
}

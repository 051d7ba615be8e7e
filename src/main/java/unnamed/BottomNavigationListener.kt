/*
 * Maps a bottom-navigation item to a MainTab. It then flips the main view to that tab's page and
 * publishes the tab on the activity's mainTabSubject. For the staking tab only, it also runs a new
 * MainTabSelectedHandler on the tab.
 */
package unnamed

import android.view.MenuItem
import com.evrofen.android.R
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.main.MainTab
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Bottom navigation of the main screen: shows the chosen tab's page, reports the tab, and tells the
 * staking page when it comes into view.
 */
class BottomNavigationListener(private val activity: MainActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any other item id returns false at once, so the page, the subject and the selection all
        // stay as they were.
        val tab = when (item.itemId) {
            R.id.navigationHome -> MainTab.HOME
            R.id.navigationStaking -> MainTab.STAKING
            R.id.navigationWallet -> MainTab.WALLET
            R.id.navigationAccount -> MainTab.ACCOUNT
            else -> return false
        }
        // The pages sit in the flipper in MainTab order.
        activity.binding.viewFlipper.displayedChild = tab.ordinal
        activity.mainTabSubject.onNext(tab)
        if (tab == MainTab.STAKING) {
            MainTabSelectedHandler(activity)(tab)
        }
        return true
    }
}

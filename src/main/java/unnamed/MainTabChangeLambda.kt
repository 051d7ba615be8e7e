package unnamed

import com.evrofen.android.app.feature.main.MainPresenter
import com.evrofen.android.app.feature.main.MainTab

internal class MainTabChangeLambda(private val presenter: MainPresenter) : (tab: MainTab) -> Unit {
    override fun invoke(tab: MainTab) {
        // Every tab except HOME needs a session; without one, the notification settings screen is shown.
        if (tab != MainTab.HOME && presenter.preferences.getSession() == null) {
            presenter.navigator.showSettingNotification()
        }
    }
}

/*
 * Final screen of account closure, whose return button sends the user to the home tab through
 * AppNavigator.
 */
package com.evrofen.android.app.feature.account

import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.databinding.ActivityAccountClosureThanksBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppNavigator
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class AccountClosureThanksActivity : Hilt_AccountClosureThanksActivity() {

    private val binding by ViewBindingDelegate(ActivityAccountClosureThanksBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding
                .returnButton
                .clicks()
                .autoDispose(scopeProvider)
                .subscribe {
                    // The call receives the notifier inherited from the base activity. Nothing
                    // here finishes this screen, so each tap repeats the navigation.
                    AppNavigator.DefaultNavigation.openHomeTab(notifier)
                }
    }
}

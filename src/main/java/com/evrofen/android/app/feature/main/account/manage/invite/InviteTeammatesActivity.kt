/*
 * Hilt-injected activity that gives a presenter three input streams: permission changes, email
 * text edits and send-button clicks. It also turns the InviteState values it receives into UI
 * changes. onCreate builds the presenter from the injected factory and the notifier, then binds it
 * to this activity, which both supplies the inputs and takes the render calls.
 */
package com.evrofen.android.app.feature.main.account.manage.invite

import android.os.Bundle
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityInviteTeammatesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.ClickListenerPreview
import unnamed.InviteRenderer
import io.reactivex.Observable
import com.evrofen.android.app.feature.main.account.manage.Permission
import unnamed.PermissionChangesSource
import com.jakewharton.rxbinding2.view.RxView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class InviteTeammatesActivity : Hilt_InviteTeammatesActivity(), InviteRenderer {

    @Inject
    lateinit var factory: InvitePresenter.Factory

    val binding by ViewBindingDelegate(ActivityInviteTeammatesBinding::class.java, this)
    /**
     * Each stream is built once, on first request, and the same instance is returned after that.
     * NONE mode leaves concurrent first access unguarded.
     */
    private val permissionChanges: Observable<Permission> by lazy(LazyThreadSafetyMode.NONE) {
        Observable.create(PermissionChangesSource(this))
    }
    private val emailChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        // skip(1) drops the event RxTextView emits on subscription, so only later edits reach the
        // presenter.
        RxTextView.afterTextChangeEvents(binding.addTeammateEditText).skip(1).map(TextChangeToString)
    }
    private val sendClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.sendInviteButton).map(AnyToUnit)
    }

    override fun permissionChanges(): Observable<Permission> {
        return permissionChanges
    }

    override fun sendClicks(): Observable<Unit> {
        return sendClicks
    }

    override fun emailChanges(): Observable<String> {
        return emailChanges
    }

    override fun render(state: InviteState) {
        when (state) {
            is InviteState.Idle -> {}
            is InviteState.EnableSend -> {
                // This toggles clickability, not isEnabled.
                binding.sendInviteButton.isClickable = state.enable
            }
            is InviteState.EmailError -> {
                // A null error resource clears the field's error.
                binding.addTeammateInputLayout.error = state.error?.let { getString(it) }
            }
            is InviteState.InvitationSent -> {
                // For example, the list [a, b] becomes "a, b" in the toast text.
                val emails = state.emails.joinToString(", ")
                showInfoToast(getString(R.string.invite_sent, emails))
            }
            is InviteState.Custody -> {
                binding.permissionView.setAfterSafeVisible(state.custody)
            }
            is InviteState.Error -> showWarningToast(getString(state.error))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetActionBar()
        binding.icBack.setOnClickListener(ClickListenerPreview(this, 0))
        // factory can only be used after super.onCreate, where Hilt injects it.
        factory.create(notifier).bind(this)
    }
}

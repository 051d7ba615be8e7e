/*
 * Shows a searchable teammate list and exposes user input as Observables through the
 * ManageTeammatesView methods. onCreate attaches the adapter before binding the presenter, so the
 * adapter-backed click streams exist by then. render receives ManageAction states and responds by
 * updating the list, showing toasts or opening confirm dialogs. A confirmed dialog feeds
 * deleteSubject or updateSubject through the Confirm action classes, and those subjects come back
 * out as deleteRequests and updateRequests.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityManageTeammatesBinding
import com.uber.autodispose.autoDispose
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import unnamed.ManageTeammatesView
import unnamed.Teammate
import unnamed.TeammatesAdapter
import unnamed.ViewBindingDelegate

class ManageTeammatesActivity : Hilt_ManageTeammatesActivity(), ManageTeammatesView {
    private val binding by ViewBindingDelegate(ActivityManageTeammatesBinding::class.java, this)

    @Inject
    lateinit var factory: ManageTeammatesPresenter.Factory
    private lateinit var presenter: ManageTeammatesPresenter

    private val adapter = TeammatesAdapter()
    /**
     * These lazy values use no locking, so they must first be read from one thread. After that,
     * each getter returns the same Observable on every call.
     */
    private val primaryClicks by lazy(LazyThreadSafetyMode.NONE) { adapter.addedTeammates }
    private val secondaryClicks by lazy(LazyThreadSafetyMode.NONE) { adapter.updatedTeammates }
    /**
     * This subject is public so ConfirmAccountUpdateAction can emit into it. A PublishSubject only
     * reaches current subscribers, so a confirmation made before anyone subscribes is dropped.
     */
    val updateSubject = PublishSubject.create<Teammate>()
    private val updateEvents by lazy(LazyThreadSafetyMode.NONE) { updateSubject }
    val deleteSubject = PublishSubject.create<Teammate>()
    private val deleteEvents by lazy(LazyThreadSafetyMode.NONE) { deleteSubject }
    private val clearClicks by lazy(LazyThreadSafetyMode.NONE) { adapter.removedTeammates }
    /**
     * RxBinding's textChanges emits the current text on subscribe and then on each edit.
     * ToStringMapper turns every CharSequence into a String.
     */
    private val filterNameChanges by lazy(LazyThreadSafetyMode.NONE) {
        binding.searchEditText.textChanges().map(ToStringMapper)
    }

    override fun filterNameChanges(): Observable<String> {
        return filterNameChanges
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetActionBar()
        binding.icBack.setOnClickListener {
            finish()
        }
        // The presenter is created here, after super.onCreate, because the injected factory is
        // used for it.
        presenter = factory.create(notifier)
        binding.accountsRecyclerView.adapter = adapter
        binding.accountsRecyclerView.layoutManager = LinearLayoutManager(this)
        // Binding comes last so the adapter and layout manager are already attached.
        presenter.bind(this)
    }

    override fun render(state: ManageAction) {
        when (state) {
            is ManageAction.Teammates -> adapter.setItems(state.teammates)

            is ManageAction.DeleteTeammate -> {
                val message = getString(R.string.dialog_confirm_delete_teammate)
                val title = getString(R.string.dialog_are_you_confirm)
                // AutoDispose disposes this subscription when scopeProvider's scope ends. A
                // confirm tapped after that never reaches deleteSubject.
                showDialog(
                    title, message,
                    R.string.dialog_confirm,
                    R.string.dialog_cancel
                ).autoDispose(scopeProvider).subscribe(
                    ConfirmTeammateDeleteAction(
                        this,
                        state
                    )
                )
            }

            is ManageAction.Error -> {
                showWarningResToast(state.error)
            }

            is ManageAction.UpdatedTeammates -> {
                // The teammate's fullName is formatted into the success message.
                showSuccessToast(getString(R.string.update_teammates_success, state.teammate.fullName))
            }

            is ManageAction.DeletedTeammate -> {
                showSuccessToast(getString(R.string.delete_teammates_success, state.teammate.fullName))
            }

            is ManageAction.Custody -> {
                // notifyDataSetChanged rebinds all rows so they can reflect the new editing value.
                adapter.editing = state.custody
                adapter.notifyDataSetChanged()
            }

            is ManageAction.ConfirmUpdate -> {
                val message = getString(R.string.dialog_confirm_update_account_permission)
                val title = getString(R.string.dialog_are_you_confirm)
                // This mirrors the delete dialog, but a confirm here goes to updateSubject through
                // ConfirmAccountUpdateAction.
                showDialog(
                    title, message,
                    R.string.dialog_confirm,
                    R.string.dialog_cancel
                ).autoDispose(scopeProvider).subscribe(
                    ConfirmAccountUpdateAction(
                        this,
                        state
                    )
                )
            }
            is ManageAction.Dismiss -> {
            }
        }
    }

    override fun deleteRequests(): Observable<Teammate> {
        return deleteEvents
    }

    override fun updateRequests(): Observable<Teammate> {
        return updateEvents
    }

    /**
     * Maps to the adapter's addedTeammates stream.
     */
    override fun primaryClicks(): Observable<Teammate> {
        return primaryClicks
    }

    /**
     * Maps to the adapter's updatedTeammates stream.
     */
    override fun secondaryClicks(): Observable<Teammate> {
        return secondaryClicks
    }

    /**
     * Maps to the adapter's removedTeammates stream.
     */
    override fun clearClicks(): Observable<Teammate> {
        return clearClicks
    }
}

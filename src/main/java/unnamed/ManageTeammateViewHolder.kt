/*
 * Binds one teammate to a recycled row each time the list asks for a position. All state lives in
 * the Teammate object and the adapter, so the holder keeps only its view binding and replaces
 * every listener on each bind.
 */
package unnamed

import android.view.View
import com.evrofen.android.databinding.ViewHolderManageTeammatesBinding

/**
 * A row of the manage-teammates list: the teammate's name, e-mail and permissions. A teammate
 * other than the owner shows the permission checkboxes (each change is reported on
 * updatedTeammates; the custody ones only while the adapter is editing, i.e. custody is on) and
 * the update (addedTeammates) and delete (removedTeammates) actions; the owner's granted
 * permissions show as labels.
 */
class ManageTeammateViewHolder(itemView: View, private val adapter: TeammatesAdapter) : BaseViewHolder(itemView) {

    private val binding = ViewHolderManageTeammatesBinding.bind(itemView)

    override fun bind(position: Int) {
        // The cast assumes that only Teammate items reach positions bound by this holder; any
        // other item type would throw a ClassCastException here.
        val teammate = adapter.getItem(position).item as Teammate
        // A row is editable exactly when its teammate is not the owner.
        val editable = !teammate.ownerUser
        val permission = teammate.permission
        binding.nameTextView.text = teammate.fullName
        binding.emailTextView.text = teammate.email

        val labels = binding.permissionView.binding
        labels.admin.visibility = visibleIf(permission.admin)
        labels.trade.visibility = visibleIf(permission.trading)
        labels.deposit.visibility = visibleIf(permission.deposits)
        labels.withdraw.visibility = visibleIf(permission.withdrawals)
        labels.readOnly.visibility = visibleIf(permission.none)
        // The label strip shows only on the owner's row, and each label inside it is hidden when
        // its permission is false.
        binding.permissionView.visibility = visibleIf(!editable)

        // The recycled row's listener is replaced before the permissions are set, since setting
        // them notifies the listener.
        binding.teammatePermissionView.setOnPermissionChangesListener { }
        binding.teammatePermissionView.setPermissions(permission)
        // The listener writes the change into the teammate taken from the adapter and then
        // publishes it. This way the adapter's data already holds the edit when a subscriber
        // reacts.
        binding.teammatePermissionView.setOnPermissionChangesListener { changed ->
            teammate.permission = changed
            adapter.updatedTeammates.onNext(teammate)
        }
        binding.teammatePermissionView.visibility = visibleIf(editable)
        // adapter.editing is read at bind time, so a change to it reaches a row only when that row
        // is bound again.
        binding.teammatePermissionView.setAfterSafeVisible(adapter.editing)
        binding.updateTeammateTextView.visibility = visibleIf(editable)
        binding.deleteTeammateTextView.visibility = visibleIf(editable)
        // These lambdas capture the teammate of this bind, and each bind replaces them, so a
        // recycled row always publishes its latest teammate.
        binding.updateTeammateTextView.setOnClickListener { adapter.addedTeammates.onNext(teammate) }
        binding.deleteTeammateTextView.setOnClickListener { adapter.removedTeammates.onNext(teammate) }
    }

    /**
     * GONE, not INVISIBLE, so hidden labels and buttons take no space in the row.
     */
    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE
}

package unnamed

import android.view.View
import com.evrofen.android.databinding.ViewHolderManageTeammatesBinding

/**
 * A row of the manage-teammates list: the teammate's name, e-mail and permissions. While the
 * adapter is editing, the permissions can be changed (each change is reported on
 * updatedTeammates) and, except for the owner, updated (addedTeammates) or deleted
 * (removedTeammates).
 */
class ManageTeammateViewHolder(itemView: View, private val adapter: TeammatesAdapter) : BaseViewHolder(itemView) {

    private val binding = ViewHolderManageTeammatesBinding.bind(itemView)

    override fun bind(position: Int) {
        val teammate = adapter.getItem(position).item as Teammate
        val editable = adapter.editing && !teammate.ownerUser
        binding.nameTextView.text = teammate.fullName
        binding.emailTextView.text = teammate.email
        binding.teammatePermissionView.setPermissions(teammate.permission)
        binding.teammatePermissionView.isEnabled = editable
        binding.teammatePermissionView.setOnPermissionChangesListener { permission ->
            teammate.permission = permission
            adapter.updatedTeammates.onNext(teammate)
        }
        val actions = if (editable) View.VISIBLE else View.GONE
        binding.updateTeammateTextView.visibility = actions
        binding.deleteTeammateTextView.visibility = actions
        binding.updateTeammateTextView.setOnClickListener { adapter.addedTeammates.onNext(teammate) }
        binding.deleteTeammateTextView.setOnClickListener { adapter.removedTeammates.onNext(teammate) }
    }
}

/*
 * Collaborator operations for the account, each a Single that emits an Either: Left holds the
 * server's ErrorResponse and Right holds the result.
 */
package unnamed

import com.evrofen.android.client.request.InviteTeammatesRequest
import com.evrofen.android.client.request.ManageTeammatesRequest
import com.evrofen.android.client.response.ApprovalRulesResponse
import com.evrofen.android.client.response.Collaborator
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * The account's collaborators: list, invite, change permissions, remove (a custody update), and
 * the approval rules.
 */
interface CollaboratorManager {

    fun collaborators(): Single<Either<ErrorResponse, List<Collaborator>>>

    fun approvalRules(): Single<Either<ErrorResponse, ApprovalRulesResponse>>

    /**
     * The invite and both update calls emit Right(Unit) on success, so callers learn only that the
     * server agreed, not the new state.
     */
    fun inviteCollaborator(request: InviteTeammatesRequest): Single<Either<ErrorResponse, Unit>>

    fun updateCollaboratorPermissions(userID: String, permission: ManageTeammatesRequest): Single<Either<ErrorResponse, Unit>>

    fun updateCollaborator(userID: String, request: ManageTeammatesRequest): Single<Either<ErrorResponse, Unit>>
}

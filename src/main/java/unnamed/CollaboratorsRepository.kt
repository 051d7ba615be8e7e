package unnamed

import com.evrofen.android.client.CollaboratorsClient
import com.evrofen.android.client.request.InviteTeammatesRequest
import com.evrofen.android.client.request.ManageTeammatesRequest

class CollaboratorsRepository(val client: CollaboratorsClient) : Xl {

    /**
     * Every method passes the client call through s(FL0.b); keep that step so all results take the
     * same form.
     */
    override fun collaborators() =
        client.collaborators().s(FL0.b)

    override fun b() =
        client.approvalRules().s(FL0.b)

    override fun inviteCollaborator(request: InviteTeammatesRequest) =
        client.inviteCollaborator(request).s(FL0.b)

    override fun a(userID: String, permission: ManageTeammatesRequest) =
        client.updateCollaborator(userID, permission).s(FL0.b)

    override fun c(userID: String, request: ManageTeammatesRequest) =
        client.deleteCollaborator(userID, request).s(FL0.b)
}

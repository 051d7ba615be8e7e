/*
 * Forwards each collaborator call to CollaboratorsClient and moves the subscription onto RxJava's
 * io scheduler, so the client work starts off the caller's thread. The class keeps no state of its
 * own, and callers still choose where results are observed.
 */
package unnamed

import com.evrofen.android.client.CollaboratorsClient
import com.evrofen.android.client.request.InviteTeammatesRequest
import com.evrofen.android.client.request.ManageTeammatesRequest
import io.reactivex.schedulers.Schedulers

class CollaboratorsRepository(val client: CollaboratorsClient) : CollaboratorManager {

    /**
     * Every method passes the client call through subscribeOn(io); keep that step so all results take the
     * same form.
     */
    override fun collaborators() =
        client.collaborators().subscribeOn(Schedulers.io())

    override fun approvalRules() =
        client.approvalRules().subscribeOn(Schedulers.io())

    override fun inviteCollaborator(request: InviteTeammatesRequest) =
        client.inviteCollaborator(request).subscribeOn(Schedulers.io())

    /**
     * The permission request is handed to the client's updateCollaborator together with the user
     * id.
     */
    override fun updateCollaboratorPermissions(userID: String, permission: ManageTeammatesRequest) =
        client.updateCollaborator(userID, permission).subscribeOn(Schedulers.io())

    override fun updateCollaborator(userID: String, request: ManageTeammatesRequest) =
        client.deleteCollaborator(userID, request).subscribeOn(Schedulers.io())
}

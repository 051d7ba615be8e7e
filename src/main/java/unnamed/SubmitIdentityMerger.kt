/*
 * Serves as a four-argument function. The click value is ignored, and each chosen photo is stored
 * as its Uri string on a copy of the identity.
 */
package unnamed

import android.net.Uri
import com.evrofen.android.client.request.TemporaryIdentity

/**
 * The identity to submit: the edited fields with the chosen passport and proof-of-address photos.
 */
object SubmitIdentityMerger : (Unit, TemporaryIdentity, Option<Uri>, Option<Uri>) -> TemporaryIdentity {
    /**
     * An empty Option sets that field to null, so a photo already on the identity is dropped
     * rather than kept.
     */
    override fun invoke(click: Unit, identity: TemporaryIdentity, passport: Option<Uri>, proof: Option<Uri>): TemporaryIdentity =
        identity.copy(passportPhotoUri = passport.orNull()?.toString(), proofPhotoUri = proof.orNull()?.toString())
}

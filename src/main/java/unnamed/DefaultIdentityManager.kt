package unnamed

import com.evrofen.android.client.IdentityClient
import javax.inject.Inject

/**
 * The identity record through IdentityClient.
 */
class DefaultIdentityManager @Inject constructor(
    private val client: IdentityClient
) : IdentityManager {

    override fun current() = client.current().subscribeOn(RxSchedulers.io)
}

/*
 * A suspend callback that ignores its scope and refreshes the account service once per call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ServiceSuspendLambda(val service: AccountService) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        service.refresh()
    }
}

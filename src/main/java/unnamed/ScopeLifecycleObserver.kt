/*
 * Cancels the held scope through CoroutineRunner on both stop and destroy; onCreate does nothing.
 */
package unnamed

import kotlin.PublishedApi

@PublishedApi
internal class ScopeLifecycleObserver(
  coroutineScope: ScopeOwner
) : JobController {
  val scope: ScopeHandle = coroutineScope

  override fun onCreate() {
  }

  override fun onStop() {
    CoroutineRunner.cancel(scope)
  }

  override fun onDestroy() {
    CoroutineRunner.cancel(scope)
  }
}

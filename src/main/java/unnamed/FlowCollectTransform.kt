/*
 * Launches a coroutine in the given scope that collects the source's offsets with an
 * OffsetCollector bound to pageOffset.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlowCollectTransform(private val source: OffsetSource<Any?>) {
  suspend operator fun invoke(scope: CoroutineScope, pageOffset: Float) {
    scope.launch {
      source.offsets.collect(OffsetCollector(source, pageOffset))
    }
  }
}

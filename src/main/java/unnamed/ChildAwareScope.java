/*
 * Scope coroutine that handles child cancellation by cause. A ChildCancelledException from a child
 * is absorbed, and any other cause cancels this scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ChildAwareScope<T> extends ScopeCoroutine<T> {
   public ChildAwareScope(Continuation continuation, CoroutineContext context) {
      super(context, continuation);
   }

   @Override
   public final boolean childCancelled(Throwable cause) {
      // Returns true without calling cancelCoroutine, so this scope is not cancelled.
      if (cause instanceof ChildCancelledException) {
         return true;
      } else {
         return this.cancelCoroutine(cause);
      }
   }
}

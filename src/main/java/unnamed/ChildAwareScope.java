package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildAwareScope<T> extends ScopedCoroutine<T> {
   public ChildAwareScope(Continuation continuation, CoroutineContext context) {
      super(continuation, context);
   }

   @Override
   public final boolean handleChildFailure(Throwable cause) {
      if (cause instanceof ChildCancelledException) {
         return true;
      } else {
         return this.cancelWithCause(cause);
      }
   }
}

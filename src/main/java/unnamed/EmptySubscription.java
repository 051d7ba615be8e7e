/*
 * Shared, always-empty subscription that is also a queue. cancel and clear do nothing, poll gives
 * null, isEmpty gives true, and offer throws.
 */
package unnamed;

public enum EmptySubscription implements QueueableSubscription<Object> {
   INSTANCE;

   @Override
   public final void cancel() {
   }

   @Override
   public final void clear() {
   }

   @Override
   public final String toString() {
      return "EmptySubscription";
   }

   @Override
   public final boolean offer(Object value) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final Object poll() {
      return null;
   }

   @Override
   public final boolean isEmpty() {
      return true;
   }

   @Override
   public final void request(long n) {
      // Only passes n to SubscriptionChecks.validate; this method emits nothing.
      SubscriptionChecks.validate(n);
   }
}

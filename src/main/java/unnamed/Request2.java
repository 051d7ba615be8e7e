/*
 * Request lifecycle contract: begin, pause and clear, plus status and equivalence queries.
 */
package unnamed;

public interface Request2 {
   void begin();

   void clear();

   void pause();

   boolean isEquivalentTo(Request2 other);

   boolean isResourceSet();

   boolean isRunning();

   boolean isComplete();

   boolean isCancelled();
}

/*
 * Supplies the object pool with a new, empty ArrayList on every create call.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListFactory2 implements ObjectPool.Factory {
   @Override
   public final Object create() {
      return new ArrayList<>();
   }
}

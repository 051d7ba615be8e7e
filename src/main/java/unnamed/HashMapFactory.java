/*
 * Single enum instance whose call() returns a new, empty HashMap each time.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

public enum HashMapFactory implements Callable {
    INSTANCE;

    @Override
    public final Object call() throws Exception {
        return new HashMap<>();
    }
}

/*
 * Holds a CacheMap of ProviderKey to class lists plus an atomically replaceable current
 * ProviderKey.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ProviderCache {
    public final CacheMap<ProviderKey, List<Class<?>>> classesByProvider = new CacheMap<>();
    public final AtomicReference<ProviderKey> currentProvider = new AtomicReference<>();
}

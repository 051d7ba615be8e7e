/*
 * On construction, sets up a loading cache whose entries expire sixty seconds after they are
 * written and are made by the nested loader.
 */
package unnamed

import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import java.util.concurrent.TimeUnit

class ExperimentCache(val deviceManager: DeviceManager): ExperimentSource {

    init {
        // The cache is built but not kept.
        val builder = CacheBuilder.newBuilder()
        builder.expireAfterWrite(60L, TimeUnit.SECONDS)
        val loader = ExperimentLoader()
        builder.build(loader)
    }

    class ExperimentLoader : CacheLoader<ExperimentKey, Experiment>() {
        /**
         * Builds each entry directly from its key, with no other lookup.
         */
        override fun load(key: ExperimentKey): ExperimentEntry {
            return ExperimentEntry(key)
        }
    }
}

package unnamed

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.Executor

/**
 * Merges another [LiveData] source with the current one. If any of the two source [LiveData]
 * instances produces an update, such update will be converted to combined value using the provided
 * [transformer].
 *
 * @param other Second [LiveData] source that is to be mapped together with the current one.
 * @param transformer Function responsible for combining the two supplied values to a single output
 * value.
 */
fun <A, B, C> LiveData<A>.merge(other: LiveData<B>, transformer: (a: A?, b : B?) -> C?): MediatorLiveData<C> {
    // Latest values supplied to the transformer function.
    var a: A? = null
    // Both start null, so the transformer sees null for a source that has not emitted yet.
    var b: B? = null

    return MediatorLiveData<C>().apply {
        // Add both live data sources
        addSource(this@merge) { firstSource ->
            a = firstSource
            // Either source recomputes from the latest pair, e.g. only the first having emitted
            // gives transformer(a, null).
            value = transformer(a, b)
        }

        addSource(other) { secondSource ->
            b = secondSource
            value = transformer(a, b)
        }
    }
}

/**
 * Filter that passes on the values of the source [LiveData] on [executor], skipping a value that
 * [areEqual] considers equal to the previously passed one.
 *
 * @return A [LiveData] that is a filtered version of the backing [LiveData].
 */
fun <T> LiveData<T>.distinctUntilChanged(
    executor: Executor = ArchTaskExecutor.getIOThreadExecutor(),
    areEqual: (T?, T?) -> Boolean = { old, new -> old == new }
): MediatorLiveData<T> {
    val filtered = MediatorLiveData<T>()
    // The sentinel lets the first value through even when it is null, which a null initial value
    // would suppress.
    var lastValue: Any? = NOT_SET
    // Order of values from the source, so a task that runs late does not override a newer one.
    var received = 0L
    var handled = 0L
    val lock = Any()

    filtered.addSource(this) { value ->
        val sequence = ++received
        executor.execute {
            synchronized(lock) {
                if (sequence > handled) {
                    handled = sequence
                    // lastValue is read and written on the executor, not the thread the source
                    // delivers on.
                    @Suppress("UNCHECKED_CAST")
                    if (lastValue === NOT_SET || !areEqual(lastValue as T?, value)) {
                        lastValue = value
                        // postValue because this runs on the executor thread; delivery to
                        // observers happens on the main thread.
                        filtered.postValue(value)
                    }
                }
            }
        }
    }

    return filtered
}

// Marks that no value has been received yet
@JvmField
val NOT_SET = Any()

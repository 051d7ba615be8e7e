/*
 * Fails with an IllegalStateException naming the message when converting the runner yields null.
 */
package unnamed

fun queryExpected(scope: LifecycleScope, runner: QueryRunner, message: String): Any =
    checkNotNull(runner.convert(AutoDisposeHelper.autoDisposable(scope))) { "$message must not be null" }

/**
 * For a hash of 5, count 2 and multiplier 31, this gives (5 + 2) × 31 = 217.
 */
fun List<*>.combineHash(initialCount: Int, hashMultiplier: Int): Int =
    (hashCode() + initialCount) * hashMultiplier

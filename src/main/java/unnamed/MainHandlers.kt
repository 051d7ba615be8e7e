/*
 * Main-looper Handler created on first use; NONE mode leaves that creation unsynchronized.
 */
package unnamed

import android.os.Handler
import android.os.Looper

val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

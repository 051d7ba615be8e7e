package unnamed

import android.net.Uri
import android.os.Bundle

/**
 * [ActionCallback] 으로 받은 Uri 는 [com.plaid.internal.ed] 로 넘기고,
 * [gR] 이벤트는 [callback] 람다가 있으면 호출한다.
 */
class UriCallbackAdapter<T>(private val callback: T): ActionCallback<Uri>, gR {
    override fun invoke(p1: Uri) {
        com.plaid.internal.ed.a(callback as com.plaid.internal.ed, p1)
    }

    /**
     * Ignores bundle and key, and does nothing when callback is null.
     */
    override fun b(bundle: Bundle, key: String) {
        (callback as (() -> Unit)?)?.invoke()
    }
}

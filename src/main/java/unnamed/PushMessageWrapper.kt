/*
 * Exposes a push message's data map as a Bundle of string entries, built on the first getBundle
 * call and reused afterwards.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage

class PushMessageWrapper(
  val pushMessageProcessor: PushMessageProcessor,
  val remoteMessage: RemoteMessage
) {

  private val dataBundle: Bundle by lazy {

    val bundle = Bundle()
    for ((key, value) in remoteMessage.data) {
      bundle.putString(key, value)
    }
    bundle
  }

  fun getBundle(): Bundle = dataBundle

  companion object
}

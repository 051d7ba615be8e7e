/*
 * Continuation for a finished task. When n() holds and j() gives a Bundle with a
 * "google.messenger" key, it calls the handler again with the stored payload and chains on the
 * result. Otherwise it returns the task unchanged.
 */
package unnamed

import android.os.Bundle

class MessengerTaskContinuation : Qr {
  val handler: Any?
  val payload: Any?

  constructor(rootCoordinates: N20) {
    handler = rootCoordinates
    payload = vm0()
  }

  constructor(handler: LJ0, payload: Bundle) {
    this.handler = handler
    this.payload = payload
  }

  /**
   * Both fields are cast back to LJ0 and Bundle here, as the second constructor sets them.
   */
  override fun then(task: FZ0): Any? {
    val handler = this.handler as LJ0
    val payload = this.payload as Bundle
    if (task.n()) {
      val bundle = task.j() as Bundle?
      if (bundle != null && bundle.containsKey("google.messenger")) {
        return handler.b(payload).p(LJ0.j, gG1.a)
      }
    }

    return task
  }
}

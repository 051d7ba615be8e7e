/*
 * Calls a wrapped three-argument function and casts its result to PurchaseEvent for ordinal 0, or
 * to Amount otherwise, throwing on a mismatch.
 */
package unnamed

import kotlin.jvm.functions.Function3

class Function3Adapter4(
  private val function: Function3<Any?, Any?, Any?, Any?>,
  private val _ordinal: Int
) : GR {

  override fun a(viewIndex: Any?, o2: Any?, o3: Any?): Any? {
      return when (_ordinal) {
          0 -> function.invoke(viewIndex, o2, o3) as PurchaseEvent
          else -> function.invoke(viewIndex, o2, o3) as Amount
      }
  }
}

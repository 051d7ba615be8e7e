package unnamed

/**
 * apply casts the result, so a function returning anything but Pair throws ClassCastException.
 */
class Function3Wrapper(function: Function3<*, *, *, *>) : io.reactivex.functions.Function3<Any, Any, Any, Pair<*, *>> {
  @Suppress("UNCHECKED_CAST")
  val function: (Any?, Any?, Any?) -> Any? = function as (Any?, Any?, Any?) -> Any?

  override fun apply(p1: Any, p2: Any, p3: Any): Pair<*, *> = function.invoke(p1, p2, p3) as Pair<*, *>

}

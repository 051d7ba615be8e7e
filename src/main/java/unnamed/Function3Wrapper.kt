package unnamed

/**
 * apply casts the result, so a function returning anything but Tuple2 throws ClassCastException.
 */
class Function3Wrapper(function: CombineFunction) : TripleFunction<Any?, Any?, Any?, Tuple2<*, *>> {
  @Suppress("UNCHECKED_CAST")
  val function: (Any?, Any?, Any?) -> Any? = function as (Any?, Any?, Any?) -> Any?

  override fun apply(p1: Any?, p2: Any?, p3: Any?): Tuple2<*, *> = function.invoke(p1, p2, p3) as Tuple2<*, *>

}

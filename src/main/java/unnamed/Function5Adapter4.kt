/*
 * Forwards map's five arguments, in order, to the held function and returns its OrderInputBundle.
 */
package unnamed

class Function5Adapter4(
    private val function: Function5Holder,
) : Function5Bridge {
  override fun map(
      first: Any?,
      second: Any?,
      third: Any?,
      fourth: Any?,
      fifth: Any?,
  ): OrderInputBundle = function.invoke(first, second, third, fourth, fifth)
}

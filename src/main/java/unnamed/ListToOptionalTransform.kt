/*
 * Maps an empty list to Option.None and any other list to Some wrapping that list.
 */
package unnamed

object ListToOptionalTransform : (List<*>) -> Any? {

    override fun invoke(list: List<*>): Any? {
        return if (list.isEmpty()) Option.None else Some(list)
    }
}

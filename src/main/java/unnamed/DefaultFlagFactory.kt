/*
 * Always yields false; CoroutineContexts passes it to build its default flag key.
 */
package unnamed

public object DefaultFlagFactory : () -> Boolean {
  override fun invoke(): Boolean = false
}

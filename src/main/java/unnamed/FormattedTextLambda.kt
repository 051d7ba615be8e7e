/*
 * Formats key and label with the one getArgs entry picked by indexProvider's current value, which
 * must be a valid index, unless the composer can skip the group.
 */
package unnamed

class FormattedTextLambda(
    private val key: String,
    private val label: String,
    private val getArgs: Array<Any>,
    private val indexProvider: StateHolder<Int>,
) : Function3<Scope2, Composer, Int, Unit> {
  override operator fun invoke(
      scope: Scope2,
      composer: Composer,
      changed: Int,
  ) {
    if (changed and 0x51 xor 0x10 == 0 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val index = indexProvider.value
      val getArgs = this.getArgs
      Formatter.format(key, label, composer, arrayOf(getArgs[index]))
    }
  }
}

/*
 * Looks up a value for the action flow from getProvider, or from DefaultValues.fallback if
 * getProvider is null, and keeps a Memo of it in composer memory, rebuilt only when the value
 * changes.
 */
package unnamed

class MemoizedModifierFactory(
    private val getProvider: ValueProvider?,
    key: MutableActionFlow,
) : Function3<Modifier2, Composer, Int, Memo> {
  private val key: ActionFlow = key

  override operator fun invoke(
      modifier: Modifier2,
      composer: Composer,
      changed: Int,
  ): Memo {
    ComposeChecks.startComposed(changed, modifier, "\$this\$composed", composer, -1051155076)
    val provided = (getProvider ?: DefaultValues.fallback).provide(key, composer)
    composer.startReplaceableGroup(-3686930)
    val invalid = composer.changed(provided)
    val remembered = composer.rememberedValue()
    // Reuses the remembered Memo unless the value changed or nothing was stored yet; both paths
    // close two groups before returning.
    if (!invalid && remembered !== Composer.Empty) {
      composer.endReplaceableGroup()
      val memo: Memo = remembered as Memo
      composer.endReplaceableGroup()
      return memo
    } else {
      val memo = Memo(provided)
      composer.updateRememberedValue(memo)
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      return memo
    }
  }
}

package unnamed

/**
 * Key holding a flag that defaults to false, and the element chain
 * that provides the default local value and that flag.
 */
public object CoroutineContexts {
  /**
   * DefaultFlagFactory is bound to this key and always returns false.
   */
  public val DefaultFlagKey: ContextKey<Boolean> = ContextKey(DefaultFlagFactory)
  /**
   * The local value element comes first, then an explicit false flag, matching
   * DefaultFlagFactory's result.
   */
  public val DefaultFlagContext: ContextElement =
      ContextElement
          .then(
              object : ProvidedContextElement<LocalValue> {
                override val key: ContextKey<LocalValue>
                  get() = localValueKey

                override val value: LocalValue
                  get() = DefaultLocalValue
              })
          .then(
              object : ProvidedContextElement<Boolean> {
                override val key: ContextKey<Boolean>
                  get() = DefaultFlagKey

                override val value: Boolean
                  get() = false
              })
}

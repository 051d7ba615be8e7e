package unnamed

/**
 * The screen shown while the linked bank's accounts load; it renders LoadingState.
 */
interface LoadingBankRenderer : Renderer<Any>

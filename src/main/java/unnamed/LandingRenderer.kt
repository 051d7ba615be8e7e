package unnamed

/**
 * View contract of the landing screen: it only renders LandingState.
 */
interface LandingRenderer : Renderer<LandingState>

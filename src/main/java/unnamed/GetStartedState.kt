package unnamed

/**
 * State of the get-started screen. The screen has nothing to render; the presenter only
 * navigates.
 */
class GetStartedState

package unnamed

/**
 * The app's configuration (feature flags with the user's stored preferences), as the DI binds it
 * and injects it into every activity.
 */
interface ConfigRepository

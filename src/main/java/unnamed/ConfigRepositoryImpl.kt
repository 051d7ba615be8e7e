package unnamed

/** The [ConfigRepository] binding: the feature flags with the user's stored preferences. */
class ConfigRepositoryImpl(
    val featureFlags: FeatureFlags,
    val userPreferences: UserPreferences
) : ConfigRepository

package unnamed

import android.content.Context

/**
 * The app's feature switches, made from the app's context (AppModule.provideFeatureFlags) and
 * paired with the user's preferences in [ConfigRepositoryImpl].
 */
class FeatureFlags(val context: Context)

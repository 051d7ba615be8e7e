/*
 * Dagger answers a request for each interface with the implementation it builds for the parameter,
 * so the screens depend only on the interfaces.
 */
package unnamed

import dagger.Module
import dagger.Provides

/**
 * The app's repositories that AppModule does not bind: each binding hands out its implementation
 * under the interface the screens use.
 */
@Module
object RepositoryModule {
    @Provides fun provideConfigRepository(impl: ConfigRepositoryImpl): ConfigRepository = impl
    @Provides fun provideSettingsRepository(impl: SettingsRepositoryImpl): SettingsRepository = impl
    /**
     * This binding has no scope annotation, so every injection site gets a new Settings.
     */
    @Provides fun provideSettings(): Settings = Settings()
    @Provides fun provideQuoteRepository(impl: QuoteRepositoryImpl): QuoteRepository = impl
}

/*
 * SettingsRepositoryImpl only holds the Settings it is constructed with.
 */
package unnamed

/** The app's settings (RepositoryModule.provideSettings) and the repository over them. */
class Settings

interface SettingsRepository

class SettingsRepositoryImpl(val settings: Settings) : SettingsRepository

/*
 * Read-only device values: an identifier and a version string.
 */
package unnamed

/**
 * The id this install sends as its channel and socket id, and the app version it reports.
 */
interface DeviceManager {

    val id: String

    val version: String
}

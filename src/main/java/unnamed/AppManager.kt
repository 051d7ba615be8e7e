/*
 * A lifecycle contract: start begins an implementer's work and stop ends it.
 */
package unnamed

/**
 * A part of the app that runs for the app's whole life: Main starts each one after its start-up
 * tasks and stops them when the app terminates.
 */
interface AppManager {
    fun start()

    fun stop()
}

/*
 * Merges a settings batch into the outer store, schedules a change notification, writes the merged
 * settings, and then shifts each listener stream's windowBytes by the change in entry count. The
 * swap happens under both writeLock and the outer object. The write runs under writeLock alone,
 * and the listeners are touched after both locks are released.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref

class SettingsApplyTask(name: String, private val settingsHolder: SettingsStore.Holder, private val settings: Settings) : NamedTask(name, true) {
    private val isReadOnly: Boolean = false

    override fun applySettings(): Long {
        val holder: SettingsStore.Holder = settingsHolder
        var settingsList = settings
        var diff: Long = 0
        var listeners: Array<Stream>? = null
        synchronized(holder.outer.writeLock) {
            synchronized(holder.outer) {
                val currentSettings = holder.outer.currentSettings
                val newSettings: Settings
                if (isReadOnly) {
                    newSettings = settingsList
                } else {
                    newSettings = Settings()
                    newSettings.merge(currentSettings)
                    newSettings.merge(settingsList)
                    settingsList = newSettings
                }

                // diff is the change in entry count: 5 current and 7 merged entries give 2.
                diff = newSettings.size().toLong() - currentSettings.size()
                val listenersMap: Map<Int, Stream> = holder.outer.listeners
                // If the size is unchanged or nothing listens, listeners stays null and the final
                // loop is skipped.
                listeners = if (diff == 0L || listenersMap.isEmpty()) {
                    null
                } else {
                    listenersMap.values.toTypedArray()
                }

                holder.outer.currentSettings = newSettings

                // Submit a post-change notification task
                val finalSettings = Ref.ObjectRef<Settings>()
                // The notification carries the merged settings, since settingsList was reassigned
                // above.
                finalSettings.element = settingsList
                holder.outer.executor.schedule(
                    ApplySettingsRunnable(
                        "${holder.outer.name} onSettings",
                        holder.outer,
                        finalSettings
                    ), 0
                )
            }

            // Write settings after notification is already submitted for execution
            try {
                holder.outer.writeLock.write(settingsList)
            } catch (e: IOException) {
                holder.outer.reportError(e)
            }
        }

        listeners?.forEach { stream ->
            synchronized(stream) {
                stream.windowBytes += diff
                // Only growth wakes threads waiting on the stream; a shrink just lowers
                // windowBytes.
                if (diff > 0) {
                    (stream as java.lang.Object).notifyAll()
                }
            }
        }

        return -1
    }
}

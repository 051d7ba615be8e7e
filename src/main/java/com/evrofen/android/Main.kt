/*
 * Sets up the application process. It registers a process-lifecycle observer, runs a fixed list of
 * startup tasks in order, then starts every injected AppManager; the managers are stopped in
 * onTerminate. The tasks install a crash-restart handler and an Rx error logger, initialise Joda
 * time with the device time zone, and call AppInitializer, while two of them do nothing. The
 * companion flag wasBackgrounded is shared with activities: onStop sets it, which makes each later
 * foregrounding post ForegroundTask and makes AbstractActivity.onResume run verification.
 */
package com.evrofen.android

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.plugins.RxJavaPlugins
import java.util.TimeZone
import javax.inject.Inject
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.DateTimeZone
import unnamed.AppInitializer
import unnamed.AppManager
import unnamed.ConsumerDispatcher
import unnamed.CrashRestartHandler
import unnamed.ForegroundTask
import unnamed.Logger

class Main : Hilt_Main() {

    /**
     * The crash handler is listed first, so every task after it already runs with the new handlers
     * installed.
     */
    val startupTasks = listOf(
        crashHandlerTask,
        noOpTask,
        jodaTask,
        emptyTask,
        featureTask
    )

    /**
     * Filled in by the generated base during super.onCreate(), so reading it before that call
     * would throw UninitializedPropertyAccessException.
     */
    @Inject lateinit var managers: @JvmSuppressWildcards List<AppManager>

    override fun onCreate() {
        super.onCreate()
        // wasBackgrounded starts false and is set by onStop; onStart posts ForegroundTask only after onStop
        // has run at least once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                wasBackgrounded = true
            }

            override fun onStart(owner: LifecycleOwner) {
                if (wasBackgrounded) {
                    // Runs on the main thread half a second after the start event, so a first
                    // launch with the flag still false posts nothing.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ForegroundTask(),
                        500
                    )
                }
            }
        })
        // Every startup task finishes before any manager's start() is called.
        startupTasks.forEach {
            it.initialize(this)
        }
        managers.forEach { it.start() }
    }

    /**
     * Android calls onTerminate only in emulated process environments, so managers are not stopped
     * this way on a real device.
     */
    override fun onTerminate() {
        managers.forEach { it.stop() }
        super.onTerminate()
    }

    interface StartupTask {
        fun initialize(application: Application)
    }

    class NoOpStartup : StartupTask {
        override fun initialize(application: Application) {
            // do nothing
        }
    }

    class CrashHandlerStartup : StartupTask {
        /**
         * A single shared function object that hands each throwable to Logger.logException, used
         * as the global Rx error handler.
         */
        object ThrowableLogger : (Throwable) -> Unit {
            override fun invoke(input: Throwable) {
                Logger.logException(input)
            }
        }
        override fun initialize(application: Application) {
            // The restart handler wraps the existing default handler, so if none is set nothing is
            // installed here.
            val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (defaultExceptionHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(
                    CrashRestartHandler(application, defaultExceptionHandler)
                )
            }
            RxJavaPlugins.setErrorHandler(ConsumerDispatcher(0, ThrowableLogger))
        }
    }

    class JodaTimeStartup : StartupTask {
        override fun initialize(application: Application) {
            JodaTimeAndroid.init(application)
            // Copies the JVM default zone into Joda once at startup, so a later change to the
            // device zone is not picked up by this call.
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
        }
    }

    class EmptyStartup : StartupTask {
        override fun initialize(application: Application) {
        }
    }

    class FeatureStartup : StartupTask {
        override fun initialize(application: Application) {
            AppInitializer.init(application)
        }
    }

    companion object {

        /**
         * Process-wide and public, so both the lifecycle observer and AbstractActivity.onResume
         * read the same value.
         */
        var wasBackgrounded = false

        /**
         * Each task instance is created once with the companion and reused by every Main instance.
         */
        val noOpTask = NoOpStartup()
        val crashHandlerTask = CrashHandlerStartup()
        val jodaTask = JodaTimeStartup()
        val emptyTask = EmptyStartup()
        val featureTask = FeatureStartup()
    }
}

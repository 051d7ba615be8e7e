/*
 * One adapter serves several callback interfaces by casting the single stored target to whatever
 * type each callback needs. Each method uses the target differently. A result list goes to ed.a. A
 * cursor's events are marked dropped. A presenter's stores are cleared before a restart. An intent
 * is handled, or a breadcrumb handler is registered. Calling a method whose expected target type
 * differs from the actual one throws a ClassCastException.
 */
package unnamed

import android.content.Intent
import android.database.Cursor
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.jakewharton.processphoenix.ProcessPhoenix
import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.VerifyPinCodeIdentityPresenter

class CallbackAdapter(val target: Any?) :
    BreadcrumbSource, TaskSource, EventStore.Transform, ResultListener, EventCallback {

    override fun onResult(result: Any?) {
        // Both casts are unchecked until run, so a non-list result fails here rather than inside
        // ed.a.
        com.plaid.internal.ed.a(target as com.plaid.internal.ed, result as List<*>)
    }

    // marks every event in the cursor as dropped after too many retries
    override fun apply(input: Any?): Any? {
        val eventStore = target as EventStore
        val cursor = input as Cursor
        // Column 0 is read as the event id and column 1 as its name. moveToNext walks on from the
        // cursor's current position, so rows already passed are not marked.
        while (cursor.moveToNext()) {
            val eventId = cursor.getInt(0)
            val name = cursor.getString(1)
            eventStore.recordDropped(eventId, DroppedEvent.Reason.MAX_RETRIES_REACHED, name)
        }
        // The transform yields nothing, so callers get null.
        return null
    }

    // clears stored data and restarts the app
    override fun subscribe(emitter: TaskEmitter.Callback) {
        val presenter = target as VerifyPinCodeIdentityPresenter
        // Stored credentials and session are cleared before navigating to notification settings and restarting the
        // process.
        presenter.credentialStore.clear()
        presenter.sessionStore.clear()
        val navigator = presenter.navigator
        navigator.clearBackStack()
        navigator.showSettingNotification()
        ProcessPhoenix.a(presenter.context)
        // Success is signalled only if every clearing, navigation and restart call above returned
        // without throwing.
        emitter.onSuccess(Unit)
    }

    override fun onEvent(event: ResultEvent?) {
        IntentUtils.handle(target as Intent)
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        AnalyticsDeferredProxy.c(target as AnalyticsDeferredProxy, handler)
    }
}

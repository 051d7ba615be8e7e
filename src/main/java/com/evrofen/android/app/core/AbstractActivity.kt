/*
 * Gives Hilt-injected activities shared behaviour. It acts as its own AutoDispose scope tied to
 * the lifecycle, shows dialogs as Observables, builds top-aligned custom snackbars, and relays
 * activity results through BehaviorSubjects. onCreate subscribes to connectivity and warns on each
 * disconnect, and onResume runs biometric verification once Main has recorded a backgrounding.
 * Permission results are forwarded to a lazily built requester before the framework sees them, and
 * subclasses cannot override that.
 */
package com.evrofen.android.app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import com.evrofen.android.Main
import com.evrofen.android.R
import javax.inject.Inject
import unnamed.ActivityNavigator
import unnamed.AnalyticsManager
import unnamed.AppPermissions
import unnamed.BiometricSignInFlow
import unnamed.ConfigRepository
import unnamed.ClickDispatcher3
import unnamed.ClickHandler
import unnamed.DialogHost
import unnamed.DialogShower
import unnamed.EncryptedPrefsStore
import unnamed.ExchangeApi
import unnamed.PermissionRequestHandler
import unnamed.PermissionRequester
import unnamed.ConnectivitySource
import unnamed.TaggedConsumer
import unnamed.UserManager
import unnamed.UserPreferences

abstract class AbstractActivity : Hilt_AbstractActivity(), ScopeProvider,
    DialogHost {

    /**
     * Delegating to the lifecycle provider makes each subscription end at the event opposite to
     * where it began; for example, one made in onCreate ends at onDestroy, and one made in
     * onResume ends at onPause.
     */
    final override fun requestScope(): CompletableSource = scopeProvider.requestScope()

    @Inject lateinit var permissionPreferences: EncryptedPrefsStore
    @Inject lateinit var preferencesHolder: UserManager
    @Inject lateinit var settingsHolder: UserPreferences
    @Inject lateinit var provider: ExchangeApi
    @Inject lateinit var dialogHelper: ConfigRepository
    @Inject lateinit var snackbarHelper: AnalyticsManager
    @Inject lateinit var networkConnectivityManager: ConnectivitySource
    @Inject lateinit var securityManager: BiometricSignInFlow

    val scopeProvider = AndroidLifecycleScopeProvider.from(lifecycle)
    /**
     * Creation is unsynchronised, so only single-thread access builds exactly one instance.
     */
    val notifier by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNavigator(this)
    }
    /**
     * A BehaviorSubject replays the last result to each new subscriber, so a result emitted before
     * subscription is still delivered.
     */
    val resultParcelSubject: BehaviorSubject<Parcelable> =
        BehaviorSubject.create()
    val resultStringSubject: BehaviorSubject<String> =
        BehaviorSubject.create()
    /**
     * Built on first use and needs the injected permissionPreferences, so it must not be touched
     * before injection has run.
     */
    val permissionManager: PermissionRequestHandler by lazy {
        PermissionRequester(
            this,
            permissionPreferences,
            AppPermissions.all
        )
    }

    /**
     * Observable.create runs DialogShower once for each subscriber, so subscribing twice shows two
     * dialogs.
     */
    final override fun showDialog(
        title: String,
        message: String,
        positiveId: Int?,
        negativeId: Int?
    ): Observable<Boolean> {
        // A finishing activity gets Observable.empty() instead of a dialog.
        return if (!isFinishing) {
            Observable.create(
                DialogShower(
                    this,
                    title,
                    message,
                    positiveId,
                    negativeId
                )
            )
        } else Observable.empty()
    }

    fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If nothing has focus, a fresh unattached View stands in; its window token is null, so no
        // keyboard is hidden in that case.
        with(currentFocus ?: View(this)) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            clearFocus()
        }
    }

    /**
     * Emits only on RESULT_OK with a non-null "result_extra" parcelable; cancelled results or a
     * missing extra emit nothing.
     */
    fun onParcelResult(code: Int, data: Intent?) {
        if (code == Activity.RESULT_OK) {
            val result = data?.getParcelableExtra<Parcelable>("result_extra")
            if (result != null) {
                resultParcelSubject.onNext(result)
            }
        }
    }

    /**
     * Follows the same rule as onParcelResult, for a String under the same key.
     */
    fun onStringResult(code: Int, data: Intent?) {
        if (code == Activity.RESULT_OK) {
            val result = data?.getStringExtra("result_extra")
            if (result != null) {
                resultStringSubject.onNext(result)
            }
        }
    }

    fun resetActionBar() {
        supportActionBar?.hide()
    }

    /**
     * A null text shows nothing; the three toast helpers differ only in the icon passed to
     * createSnackbar.
     */
    fun showInfoToast(text: String?) {
        text?.let {
            createSnackbar(
                R.drawable.ic_toast_info,
                it
            ).show()
        }
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.apply {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    fun showSuccessToast(text: String?) {
        text?.let {
            createSnackbar(
                R.drawable.ic_toast_success,
                it
            ).show()
        }
    }

    /**
     * getString throws Resources.NotFoundException for an unknown resource id.
     */
    fun showWarningResToast(textRes: Int) = showWarningToast(getString(textRes))

    fun showWarningToast(text: String?) {
        text?.let {
            createSnackbar(
                R.drawable.ic_toast_warning,
                it
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The up arrow is on by default, and onOptionsItemSelected turns a tap on it into a back
        // press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Values are moved to the main thread because the consumer shows a snackbar, which touches
        // views.
        val connectivity = networkConnectivityManager.observeConnectivity()
            .observeOn(AndroidSchedulers.mainThread())
        // Subscribed in onCreate, so the subscription lasts until onDestroy and one warning shows
        // for each false value.
        connectivity
            .`as`(AutoDispose.autoDisposable<Boolean>(scopeProvider))
            .subscribe(TaggedConsumer(
                0,
                { isConnected: Boolean ->
                    if (!isConnected) {
                        showWarningToast("Internet disconnected")
                    }
                }
            ))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Forwarding first lets the requester see the result before super; the call also builds
     * permissionManager if nothing used it earlier.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionManager.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        // Verification runs only after Main's observer has set wasBackgrounded.
        if (Main.wasBackgrounded) {
            // Disposed at onPause because the subscription starts in onResume; emitted values are
            // ignored.
            securityManager.verify().`as`(
                AutoDispose.autoDisposable<Any>(scopeProvider)
            ).subscribe()
        }
    }

    @SuppressLint("ShowToast", "InflateParams")
    fun createSnackbar(
        iconRes: Int,
        text: String,
        actionText: String? = null,
        clickHandler: (() -> Unit)? = null,
        customColorRes: Int? = null
    ): Snackbar {
        // The empty text and LENGTH_INDEFINITE are placeholders, since the message comes from the
        // custom view and the duration is reset to 3000 ms next.
        val snackBar = Snackbar.make(
            findViewById(android.R.id.content),
            "",
            Snackbar.LENGTH_INDEFINITE
        )
        // Replaces the indefinite duration with 3000 ms, so the bar hides on its own.
        snackBar.setDuration(3000)
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
        val view =
            layoutInflater.inflate(
                R.layout.view_snack_bar,
                null
            )
        // Colours the snackbar's own container; the custom view is drawn on top of it.
        val color = ContextCompat.getColor(this, R.color.background_editor)
        snackBar.view.setBackgroundColor(color)
        view.setOnClickListener(ClickDispatcher3(snackBar, 1))
        val messageText = view.findViewById<TextView>(R.id.messageTextView)
        messageText.text = text
        if (customColorRes != null) {
            val customColor = ContextCompat.getColor(
                this,
                customColorRes
            )
            messageText.setTextColor(customColor)
        }
        // The action view is hidden when actionText is null, but the click listener is set either
        // way.
        val actionTextView =
            view.findViewById<TextView>(R.id.actionTextView).apply {
                isVisible = actionText != null
                setText(actionText)
                setOnClickListener(ClickHandler(clickHandler, 2))
            }
        val icon =
            view.findViewById<ImageView>(R.id.iconImageView).run {
                setImageResource(iconRes)
            }
        val layout = snackBar.view as Snackbar.SnackbarLayout
        val params = layout.layoutParams as FrameLayout.LayoutParams
        // Clears the default margins before the size is set, so the bar touches the screen edges.
        params.setMargins(0, 0, 0, 0)
        // The bar spans the full width at the top with no margins.
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.TOP
        layout.layoutParams = params
        // Index 0 places the custom view before the snackbar's built-in children.
        layout.addView(view, 0)
        return snackBar
    }

    companion object {
        const val NO_FLAGS = 0
    }
}

/*
 * Builds a numeric passcode keypad as rows of buttons and turns their clicks into Rx events. The
 * constructor reads sizes and an optional icon layout from attributes, then inflates four rows. It
 * keeps every clickable button in buttonViews and leaves spacers out. When the view is attached,
 * clicks on those buttons are merged and routed by tag or label into keyEvents or iconTaps, and
 * the view's own scope ends that subscription. Subscribers of either subject only see events
 * emitted after they subscribe.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.evrofen.android.R
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.uber.autodispose.ScopeProvider
import io.reactivex.CompletableSource
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.android.ViewScopeProvider

class PasscodeKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ScopeProvider {

    /**
     * Scope tied to this view's attach state; it disposes the click subscription made in
     * onAttachedToWindow and also backs requestScope.
     */
    val scope: ScopeProvider = ViewScopeProvider.from(this)
    val keyEvents: PublishSubject<KeyEvent> = PublishSubject.create()
    val iconTaps: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Holds 11 buttons, or 12 when an icon layout is given; the empty bottom-left spacer is never
     * included.
     */
    val buttonViews: List<View>

    init {
        orientation = VERTICAL

        // Defaults come from dimension resources; the attribute reads below override them only
        // when the attribute is set.
        var spacingHorizontal = resources.getDimensionPixelSize(R.dimen.passcode_keyboard_spacing_horizontal)
        var spacingVertical = resources.getDimensionPixelSize(R.dimen.passcode_keyboard_spacing_vertical)
        var buttonSize = resources.getDimensionPixelSize(R.dimen.passcode_keyboard_button_size)

        var faceIconResId = 0
        // Reads indices 0 to 3 of the PasscodeKeyboardView styleable, and each keeps the value
        // above when its attribute is absent; recycle runs even if a read throws.
        context.obtainStyledAttributes(attrs, R.styleable.PasscodeKeyboardView, defStyleAttr, 0).apply {
            try {
                spacingHorizontal = getDimensionPixelSize(1, spacingHorizontal)
                spacingVertical = getDimensionPixelSize(3, spacingVertical)
                buttonSize = getDimensionPixelSize(2, buttonSize)
                // Later used as the layout resource for the icon button; 0 means none, so that
                // slot becomes a plain spacer.
                faceIconResId = getResourceId(0, faceIconResId)
            } finally {
                recycle()
            }
        }

        val inflater = LayoutInflater.from(context)

        // One horizontal row per list; the bottom-left slot is the optional icon button or an empty spacer,
        // which is not part of the clickable buttons.
        buttonViews = listOf(
            (1..3).map(Int::toString),
            (4..6).map(Int::toString),
            (7..9).map(Int::toString),
            listOf(if (faceIconResId > 0) "icon" else "", "0", "<")
        ).flatMapIndexed { i, row ->
            with(LinearLayout(context)) {
                orientation = HORIZONTAL
                gravity = Gravity.END

                this@PasscodeKeyboardView.addView(
                    this,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only rows after the first get a top margin, so the gaps fall between
                        // rows and not above the keypad.
                        if (i > 0) setMargins(0, spacingVertical, 0, 0)
                    }
                )

                // This inner index is the column, so only columns after the first get a start
                // margin; returning null for a spacer drops it from buttonViews.
                row.mapIndexedNotNull { i, key ->
                    LinearLayout.LayoutParams(buttonSize, buttonSize).apply {
                        if (i > 0) setMargins(spacingHorizontal, 0, 0, 0)
                    }.let { layoutParams ->
                        when (key) {
                            "" -> {
                                // A blank view of button size keeps 0 and the backspace key lined
                                // up under the last two columns.
                                View(context).apply {
                                    setLayoutParams(layoutParams)
                                    this@with.addView(this)
                                }
                                null
                            }
                            "icon" -> inflateButton(inflater, this, layoutParams, faceIconResId, "icon")
                            "<" -> inflateButton(inflater, this, layoutParams, R.layout.layout_backspace_button, "<")
                            else -> inflateButton(inflater, this, layoutParams, R.layout.layout_numpad_button, null).apply {
                                (this as? Button)?.let { it.text = key }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to the view-bound scope, so anything bound to this provider ends when the view
     * detaches.
     */
    override fun requestScope(): CompletableSource = scope.requestScope()

    /**
     * Subscribes on every attach; the scope disposes the subscription on detach, so reattaching
     * does not stack duplicate click handlers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each click emits the clicked button; it is dispatched by its tag or by its digit label.
        Observable.merge(buttonViews.map { button -> RxView.clicks(button).map { button } })
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { view ->
                val text = (view as? Button)?.text?.toString()
                // Digit buttons carry a null tag and fall through to the text check, so a key
                // labelled "7" yields NumKeyEvent(7). If the numpad layout's root is not a Button,
                // its text is null and its clicks emit nothing.
                when {
                    view.tag == "<" -> keyEvents.onNext(KeyEvent.Backspace)
                    view.tag == "icon" -> iconTaps.onNext(Unit)
                    !text.isNullOrEmpty() && text.first().isDigit() ->
                        keyEvents.onNext(KeyEvent.NumKeyEvent(text.first().digitToInt()))
                }
            }
    }

    /**
     * Events sent on keyEvents: either a single digit from a numpad key or a backspace.
     */
    sealed class KeyEvent {
        data class NumKeyEvent(val num: Int) : KeyEvent()
        object Backspace : KeyEvent()
    }

    companion object {
        const val ZERO = 0

        /**
         * Inflates without attaching so that the given size and margins apply. It clears padding,
         * sets the tag that the click handler dispatches on, then adds the view to the row.
         */
        fun inflateButton(inflater: LayoutInflater, parent: LinearLayout, contentLayoutParams: LinearLayout.LayoutParams, @LayoutRes layoutResId: Int, tag: String?): View = inflater.inflate(layoutResId, parent, false).apply {
            setPadding(0, 0, 0, 0)
            this.tag = tag
            parent.addView(this, contentLayoutParams)
        }
    }
}

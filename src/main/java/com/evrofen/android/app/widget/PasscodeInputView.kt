/*
 * Shows the progress of a four-digit passcode as a row of dots and reports the code once it is
 * complete. The init block builds the dots, sized from XML attributes or default dimensions.
 * observeKeys subscribes to a stream of PasscodeKeyboardView key events, edits passcodeDigits and
 * repaints the dots through updateDots. When the fourth digit arrives, the digits are joined and
 * sent on passcodeFulfillSubject. Further digits are ignored until clearCode or a backspace frees
 * a slot.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.evrofen.android.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.CompletableSource
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose

@AndroidEntryPoint
class PasscodeInputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : Hilt_PasscodeInputView(context, attrs, defStyleAttr, defStyleRes), ScopeProvider {

  private val scopeProvider = ViewScopeProvider.from(this)
  override fun requestScope(): CompletableSource = scopeProvider.requestScope()

  private val dotCount = 4
  private val passcodeDigits = arrayListOf<Int>()

  val passcodeFulfillSubject = PublishSubject.create<String>()

  private val dotViews = arrayListOf<View>()

  private var disposable: Disposable? = null

  init {
    val defaultDotSize = resources.getDimensionPixelSize(R.dimen.passcode_input_dot_size)
    val defaultDotSpacing = resources.getDimensionPixelSize(R.dimen.passcode_input_spacing)

    val typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.PasscodeInputView, defStyleAttr, defStyleRes)
    val dotSize: Int
    val dotSpacing: Int
    // The typed array is recycled in finally, so it is released even if reading a dimension
    // throws.
    try {
      dotSize = typedArray.getDimensionPixelSize(R.styleable.PasscodeInputView_dotSize, defaultDotSize)
      dotSpacing = typedArray.getDimensionPixelSize(R.styleable.PasscodeInputView_dotSpacing, defaultDotSpacing)
    } finally {
      typedArray.recycle()
    }

    orientation = HORIZONTAL
    gravity = Gravity.CENTER

    repeat(dotCount) {
      val dotView = View(context).apply {
        setBackgroundResource(R.drawable.bg_passcode_dot_inactive)
      }

      addView(dotView, LayoutParams(dotSize, dotSize).apply {
        // Only the dots after the first get a left margin, so the spacing sits between dots and
        // not before the row.
        if (it > 0) {
          setMargins(dotSpacing, 0, 0, 0)
        }
      })
      dotViews.add(dotView)
    }
  }

  private fun updateDots() {
    // Dots fill from the left: with two digits entered, dots 0 and 1 are active and dots 2 and 3
    // are inactive.
    dotViews.onEachIndexed { index, dot ->
      dot.setBackgroundResource(
          if (index < passcodeDigits.size) R.drawable.bg_passcode_dot_active
          else R.drawable.bg_passcode_dot_inactive
      )
    }
  }

  fun observeKeys(observable: Observable<PasscodeKeyboardView.KeyEvent>) {
    // Disposing the previous subscription means only the stream passed most recently edits the
    // code.
    disposable?.dispose()

    disposable = observable
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(scopeProvider)
        .subscribe { keyEvent ->
          when (keyEvent) {
            is PasscodeKeyboardView.KeyEvent.NumKeyEvent -> {
              if (passcodeDigits.size < dotCount) {
                passcodeDigits.add(keyEvent.num)
                updateDots()
                if (passcodeDigits.size == dotCount) {
                  // The digits are joined without separators, so keys 1, 0, 2, 5 emit "1025".
                  passcodeFulfillSubject.onNext(passcodeDigits.joinToString(""))
                }
              }
            }
            is PasscodeKeyboardView.KeyEvent.Backspace -> {
              if (passcodeDigits.isNotEmpty()) {
                passcodeDigits.removeLast()
                updateDots()
              }
            }
          }
        }

  }

  /**
   * Empties the code and makes every dot inactive; the subscription from observeKeys stays in
   * place.
   */
  fun clearCode() {
    passcodeDigits.clear()
    updateDots()
  }

}

/*
 * Turns taps on a twelve-key pad into an amount kept as a list of one-character strings, and shows
 * it with a currency symbol. Each accepted key edits digits and pushes the joined text through
 * bufferSubject, whose subscriber writes it into displayView. Each refused key pushes a message
 * through errorSubject, which is only logged. Both subscriptions start in onAttachedToWindow and
 * end with the view's scope, so text pushed while the view is detached reaches no display.
 * setSymbol, setNumberText and setFirstInput let the owner reset or preload the amount.
 */
package com.evrofen.android.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewNumberPadBinding
import java.util.LinkedList
import java.util.Locale
import kotlin.math.min
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import com.uber.autodispose.ScopeProvider
import unnamed.Logger
import io.reactivex.Observable
import io.reactivex.CompletableSource
import unnamed.RxSchedulers
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.addThousandsSeparators
import com.uber.autodispose.autoDispose
import com.jakewharton.rxbinding2.view.clicks

class NumberPadView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ScopeProvider {

  private val scopeProvider = ViewScopeProvider.from(this)
  override fun requestScope(): CompletableSource = scopeProvider.requestScope()

  private val binding =
      ViewNumberPadBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_number_pad, this))
  private val bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce)

  /**
   * While true, the next key replaces the whole amount instead of extending it, and a backspace
   * leaves it empty.
   */
  private var firstInput = true
  var digits = LinkedList<String>()

  val bufferSubject = PublishSubject.create<String>()
  val errorSubject = PublishSubject.create<String>()

  var displayView: TextView? = null

  var currencySymbol = ""

  private val buttons =
      listOf(
          binding.oneButton,
          binding.twoButton,
          binding.threeButton,
          binding.fourButton,
          binding.fiveButton,
          binding.sixButton,
          binding.sevenButton,
          binding.eightButton,
          binding.nineButton,
          binding.zeroButton,
          binding.dotButton,
          binding.backspaceButton
      )

  private fun emitBuffer() {
    val text = digits.joinToString("")
    bufferSubject.onNext(text)
  }

  @SuppressLint("SetTextI18n")
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    bufferSubject.subscribeOn(RxSchedulers.mainThread)
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(scopeProvider)
        .subscribe { text ->
          if (text.isNotEmpty()) {
            // Only the dollar sign goes in front with no space; any other symbol is written after
            // the number and a space, and an empty buffer shows the symbol alone.
            if (currencySymbol == ("$")) {
              displayView?.text = "$currencySymbol${(text).addThousandsSeparators()}"
            } else {
              displayView?.text = "${(text).addThousandsSeparators()} $currencySymbol"
            }
          } else displayView?.text = currencySymbol
        }

    Observable.merge(buttons.map { button -> button.clicks().map { button } })
        .autoDispose(scopeProvider)
        .subscribe { view ->
          if (firstInput) {
            firstInput = false

            // The first key after setFirstInput or setSymbol discards any preset amount, so a tap
            // on 7 gives "7" rather than an appended digit.
            digits.clear()
            if (view.id != binding.backspaceButton.id) {
              digits.add(view.text.toString())
            }

            emitBuffer()
          } else {
            if (!firstInput) {
              when (view.id) {
                binding.backspaceButton.id -> {
                  if (!digits.isEmpty()) {
                    digits.removeLast()
                  }
                  emitBuffer()
                }
                binding.dotButton.id -> {
                  if (!digits.contains(".")) {
                    digits.add(view.text.toString())
                    emitBuffer()
                  } else {
                    errorSubject.onNext("Multiple dots.")
                  }
                }
                else -> {
                  val indexDot = digits.indexOf(".")
                  // Appending is refused only when the amount is exactly a leading "0" with no
                  // dot, so "0" then 5 is rejected, while "0" then a dot goes to the dot branch
                  // and is accepted.
                  if (digits.size == 0 || indexDot != -1 || digits.first != "0") {
                    // Digits after the dot, counting the dot itself.
                    val decimalsCount = digits.size - indexDot
                    if (indexDot == -1) {
                      digits.add(view.text.toString())
                      emitBuffer()
                    } else if (currencySymbol == "$" && decimalsCount > 2) {
                      errorSubject.onNext("USD amount must have up to 2 decimals.")
                    } else if (decimalsCount > 15) {
                      errorSubject.onNext("Crypto amount must have up to 15 decimals.")
                    } else {
                      digits.add(view.text.toString())
                      emitBuffer()
                    }
                  } else {
                    // Do not append digits after a leading zero.
                    errorSubject.onNext("Trailing zeroes.")
                  }
                }
              }
            }
          }
        }

    errorSubject.hide().autoDispose(scopeProvider).subscribe { Logger.log("number-pad error=$it") }
  }

  fun setFirstInput() {
    firstInput = true
    emitBuffer()
  }

  /**
   * Cuts extra decimals by position: "12.3456" with the dollar symbol has the dot at index 2 and
   * keeps 5 characters, giving "12.34"; other symbols keep up to 8 decimals.
   */
  fun setNumberText(text: String) {
    val cutoffIndex = text.indexOf(".")
    val finalText =
        if (cutoffIndex != -1) {
          if (currencySymbol == "$") {
            // 2 decimals
            text.substring(0, min(text.length, cutoffIndex + 3))
          } else {
            // 8 decimals
            text.substring(0, min(text.length, cutoffIndex + 9))
          }
        } else {
          text
        }

    // Rebuilding digits one character at a time lets later key presses edit the preset value;
    // firstInput is left unchanged.
    digits = LinkedList((finalText.indices).map { i -> finalText[i].toString() })

    bufferSubject.onNext(finalText)
  }

  fun setSymbol(symbol: String) {
    // Locale.ROOT keeps the uppercased symbol independent of the device locale; setFirstInput then
    // redraws the current amount and makes the next key replace it.
    currencySymbol = symbol.uppercase(Locale.ROOT)
    setFirstInput()
  }

}

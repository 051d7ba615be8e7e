/*
 * Drives the recipient screen. On bind it renders the amount from the launching intent's Extra,
 * then wires camera permission for QR taps, cleanup of scanned text, preview navigation with the
 * latest address, and enabling of the preview button, all scoped to renderDisposable.
 */
package com.evrofen.android.app.feature.withdraw.crypto.recipient

import android.content.Intent
import android.os.Parcelable
import com.uber.autodispose.AutoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import unnamed.ActivityNavigator
import unnamed.AppPermission
import unnamed.PermissionRequestHandler
import unnamed.WithdrawRecipientView
import unnamed.BasePresenter

class WithdrawRecipientPresenter @AssistedInject constructor(
  @Assisted private val intent:            Intent,
  @Assisted private val navigator:         ActivityNavigator,
  @Assisted private val permissionManager: PermissionRequestHandler
) : BasePresenter<WithdrawRecipientView, WithdrawRecipientState>(WithdrawRecipientState.Default()) {
  @AssistedFactory
  interface Factory {
    fun create(
      intent:            Intent,
      navigator:         ActivityNavigator,
      permissionManager: PermissionRequestHandler
    ): WithdrawRecipientPresenter
  }

  /**
   * Read once on first use; a missing extra throws RuntimeException, and an extra of another type
   * fails the cast.
   */
  private val extra by lazy {
    val parcelableExtra = intent.getParcelableExtra<Parcelable>("extra_key")
      ?: throw RuntimeException("Missing `extra` key of type=${WithdrawRecipientActivity.Extra::class.java}")
    parcelableExtra as WithdrawRecipientActivity.Extra
  }

  override fun bind(renderer: WithdrawRecipientView) {
    super.bind(renderer)
    val amount = extra.amount
    val balance = extra.balance
    val input = extra.input
    // Emitted before the streams are wired, so the amount and hints show first.
    emitState(WithdrawRecipientState.SetAmount(amount, balance, input))

    // flatMap asks for camera permission on every tap; a denial closes the screen, and a grant
    // opens the scanner.
    renderer.qrCodeClicks.flatMap {
      permissionManager.requestPermission(AppPermission.CAMERA.value).toObservable()
    }.`as`(AutoDispose.autoDisposable(renderDisposable)).subscribe { pr ->
      if (!pr.granted) {
        navigator.close()
      } else {
        navigator.showQrCodeScanner()
      }
    }

    // Strips a URI scheme prefix and any query part from the scanned text
    renderer.qrCodeScans.map {
      var result = it
      // Cuts at the first colon only, e.g. "bitcoin:abc123?amount=1" becomes "abc123?amount=1",
      // then the query is dropped to leave "abc123"; text with neither mark passes through
      // unchanged.
      val semicolonIndex = result.indexOf(":")
      if (semicolonIndex != -1) {
        result = result.substring(startIndex = semicolonIndex + 1)
      }
      val questionIndex = result.indexOf("?")
      if (questionIndex != -1) {
        result = result.substring(0, endIndex = questionIndex)
      }
      result
    }.`as`(AutoDispose.autoDisposable(renderDisposable)).subscribe {
      emitState(WithdrawRecipientState.SetAddress(it))
    }

    // Each click takes the most recent address text; the clicks carry no value of their own.
    renderer.previewSendClicks.withLatestFrom(renderer.addressTextChanges) { _, address ->
      address
    }.`as`(AutoDispose.autoDisposable(renderDisposable)).subscribe { address ->
      navigator.showWithdrawPreviewSend(
        extra.balance,
        extra.amount,
        extra.input,
        address
      )
    }

    // Whitespace-only text counts as empty, so "  " keeps the button disabled; this also fires
    // after a SetAddress fills the field.
    renderer.addressTextChanges.`as`(AutoDispose.autoDisposable(renderDisposable)).subscribe { address ->
      emitState(WithdrawRecipientState.Default(enabled = address.isNotBlank()))
    }
  }
}

/*
 * Keeps a single BankInfo draft for the bank verification form and turns renderer text events into
 * updates of that draft. Each input stream takes the latest draft from bankSubject, copies it with
 * one changed field, and pushes the copy back into the same subject, so edits build on each other.
 * Every new draft recomputes whether the submit button is enabled. Submit clicks send the current
 * draft to BankManager.verify. The result either navigates away or re-emits the default state with
 * the error.
 */
package com.evrofen.android.app.feature.bank.verify

import android.content.Context
import android.os.Bundle
import com.evrofen.android.R
import com.evrofen.android.app.model.BankInfo
import com.evrofen.android.client.model.BankAccountType
import com.evrofen.android.client.response.BankAccountResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.uber.autodispose.AutoDispose
import unnamed.BankAccountTypeLabels
import unnamed.BankManager
import unnamed.BankVerifyView
import unnamed.BasePresenter
import unnamed.BankCountryType
import unnamed.Either
import unnamed.AppNavigator
import unnamed.BankOwnerType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * [BasePresenter] that collects the bank details entered in the renderer and submits them for
 * verification.
 */
class BankVerifyPresenter(
    navigator: AppNavigator,
    private val bankManager: BankManager,
    private val context: Context)
  : BasePresenter<BankVerifyView, BankVerifyState>(BankVerifyState.Default()) {

  /**
   * Seeded with an empty BankInfo so each withLatestFrom below has a draft to combine with before
   * any field is edited; without a seed, early text events would be dropped.
   */
  private val bankSubject: Subject<BankInfo> = BehaviorSubject.createDefault(BankInfo())
  private val navigator: AppNavigator = navigator

  private fun getStringRes(id: Int): String {
    return context.getString(id)
  }

  override fun bind(renderer: BankVerifyView) {
    super.bind(renderer)

    // Only text equal to the US label becomes US; any other text, including an empty string,
    // becomes INTERNATIONAL.
    renderer.bankTypeTextChanges
      .withLatestFrom(bankSubject, { text, bankInfo ->
        val type = when (text) {
          getStringRes(R.string.bank_type_us) -> {
            BankCountryType.US
          }
          else -> {
            BankCountryType.INTERNATIONAL
          }
        }
        bankInfo.copy(countryType = type)
      })
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext { bankInfo ->
        val type = bankInfo.countryType
        // The label and hint resources come from the chosen country type, so the routing field's
        // wording follows the country selector.
        val label = getStringRes(type.labelResId)
        val hint = getStringRes(type.hintResId)

        emitState(
          BankVerifyState.SetRoutingLabel(
            type = type,
            hint = label,
            hintEditor = hint
          )
        )
      }
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(bankSubject)

    // Any text other than the CHECKING label, for example an empty string, is mapped to SAVINGS.
    renderer.accountTypeTextChanges
      .withLatestFrom(bankSubject, { text, bankInfo ->
        val type = when (text) {
          getStringRes(BankAccountTypeLabels.labelRes(BankAccountType.CHECKING)) ->
            BankAccountType.CHECKING
          else -> BankAccountType.SAVINGS
        }
        bankInfo.copy(accountType = type)
      })
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(bankSubject)

    renderer.ownerTypeTextChanges
      .withLatestFrom(bankSubject, { text, bankInfo ->
        val type = when (text) {
          // As with the account type, any text other than the individual label counts as
          // CORPORATE.
          getStringRes(R.string.bank_owner_type_individual) -> BankOwnerType.INDIVIDUAL
          else -> BankOwnerType.CORPORATE
        }
        bankInfo.copy(ownerType = type)
      })
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(bankSubject)

    renderer.firstNameTextChanges
      .withLatestFrom(bankSubject, { text, bankInfo ->
        bankInfo.copy(firstName = text)
      })
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(bankSubject)

    renderer.lastNameTextChanges
      .withLatestFrom(bankSubject, { text, bankInfo ->
        bankInfo.copy(lastName = text)
      })
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(bankSubject)

    renderer.accountNumberTextChanges
      .withLatestFrom(bankSubject, { text, bankInfo ->
        bankInfo.copy(accountNumber = text)
      })
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(bankSubject)

    renderer.memoTextChanges
      .withLatestFrom(bankSubject, { text, bankInfo ->
        bankInfo.copy(memo = text)
      })
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(bankSubject)

    // The same input fills routingNumber or swiftNumber depending on the country type at the
    // moment of typing. If the user types a value while US is selected and then switches country,
    // the value stays in routingNumber until it is typed again.
    renderer.routingNumberTextChanges
      .withLatestFrom(bankSubject, { text, bankInfo ->
        when {
          bankInfo.countryType == BankCountryType.US -> {
            bankInfo.copy(routingNumber = text)
          }
          else -> {
            bankInfo.copy(swiftNumber = text)
          }
        }
      })
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe(bankSubject)

    // For example, firstName "A", lastName "B", accountNumber "1" and country US with
    // routingNumber null gives false. Once any routing text arrives, even an empty string, it is
    // non-null and the result turns true.
    bankSubject
      .map { bankInfo ->
        val isUs = bankInfo.countryType == BankCountryType.US
                && bankInfo.routingNumber != null
        val isInternational =
          bankInfo.countryType == BankCountryType.INTERNATIONAL
              && bankInfo.swiftNumber != null
        val verifyButtonEnabled = bankInfo.firstName.isNotEmpty()
            && bankInfo.lastName.isNotEmpty()
            && bankInfo.accountNumber.isNotEmpty() && (isUs || isInternational)
        verifyButtonEnabled
      }
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { enabled ->
        emitState(BankVerifyState.EnableSubmitButton(enabled))
      }

    // Each click submits the draft as it stands at that moment. flatMapSingle lets several verify
    // calls run at once if the user clicks again before a result arrives. Each result is paired
    // with the draft it was sent for.
    renderer.submitClicks
      .withLatestFrom(bankSubject, { _: Unit, bank: BankInfo ->
        bank
      })
      .flatMapSingle { bankInfo ->
        bankManager.verify(bankInfo)
          .map { result -> Pair(result, bankInfo) }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(renderDisposable))
      .subscribe { pair: Pair<Either<ErrorResponse, BankAccountResponse>, BankInfo> ->
        val (result, bankInfo) = pair
        // On success the confirm screen gets the submitted account number and type before this
        // screen is closed. On failure the form is left open and the default state carries the
        // error text.
        when (result) {
          is Either.Right -> {
            navigator.showVerifyBankConfirm(
              bankInfo.accountNumber,
              bankInfo.accountType
            )
            navigator.close()
          }
          is Either.Left -> {
            emitState(
              BankVerifyState.Default(
                error = result.leftValue.error
              )
            )
          }
        }
      }
  }

  /**
   * Creates a [BankVerifyPresenter].
   */
  interface Factory {

    /**
     * The bundle is nullable, so implementations must handle a missing bundle.
     */
    fun create(bundle: Bundle?, navigator: AppNavigator): BankVerifyPresenter
  }
}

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
import unnamed.BankVerifyRenderer
import unnamed.BasePresenter
import unnamed.CountryType
import unnamed.Either
import unnamed.Navigator
import unnamed.OwnerType
import unnamed.Router
import unnamed.Schedulers
import unnamed.Subject

/**
 * [BasePresenter] that collects the bank details entered in the renderer and submits them for
 * verification.
 */
class BankVerifyPresenter(
    navigator: Navigator,
    private val bankManager: BankManager,
    private val context: Context)
  : BasePresenter<BankVerifyRenderer, BankVerifyState>(BankVerifyState.Default()) {

  /**
   * Seeded so every withLatestFrom below has a value from the start; otherwise input arriving
   * before the first emission would be dropped.
   */
  private val bankSubject: Subject<BankInfo> = Subject.createDefault(BankInfo())
  private val navigator: Router = navigator

  private fun getStringRes(id: Int): String {
    return context.getString(id)
  }

  override fun consume(renderer: BankVerifyRenderer) {
    super.consume(renderer)

    // Each input stream below reads the latest BankInfo, copies it with one field changed and
    // pushes it back into bankSubject, so edits from different fields build up in one value.
    renderer.bankTypeText()
      .withLatestFrom(bankSubject, { text, bankInfo ->
        val type = when (text) {
          // Matched against the localized label text, so any text other than the US label,
          // including empty text, selects INTERNATIONAL.
          getStringRes(R.string.bank_type_us) -> {
            CountryType.US
          }
          else -> {
            CountryType.INTERNATIONAL
          }
        }
        bankInfo.copy(countryType = type)
      })
      .observeOn(Schedulers.mainThread())
      .doOnNext { bankInfo ->
        val type = bankInfo.countryType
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
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe(bankSubject)

    renderer.accountTypeText()
      .withLatestFrom(bankSubject, { text, bankInfo ->
        val type = when (text) {
          getStringRes(BankAccountTypeLabels.labelRes(BankAccountType.CHECKING)) ->
            BankAccountType.CHECKING
          else -> BankAccountType.SAVINGS
        }
        bankInfo.copy(accountType = type)
      })
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe(bankSubject)

    renderer.ownerTypeText()
      .withLatestFrom(bankSubject, { text, bankInfo ->
        val type = when (text) {
          getStringRes(R.string.bank_owner_type_individual) -> OwnerType.INDIVIDUAL
          else -> OwnerType.CORPORATE
        }
        bankInfo.copy(ownerType = type)
      })
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe(bankSubject)

    renderer.firstNameText()
      .withLatestFrom(bankSubject, { text, bankInfo ->
        bankInfo.copy(firstName = text)
      })
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe(bankSubject)

    renderer.lastNameText()
      .withLatestFrom(bankSubject, { text, bankInfo ->
        bankInfo.copy(lastName = text)
      })
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe(bankSubject)

    renderer.accountNumberText()
      .withLatestFrom(bankSubject, { text, bankInfo ->
        bankInfo.copy(accountNumber = text)
      })
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe(bankSubject)

    renderer.memoText()
      .withLatestFrom(bankSubject, { text, bankInfo ->
        bankInfo.copy(memo = text)
      })
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe(bankSubject)

    renderer.routingNumberText()
      .withLatestFrom(bankSubject, { text, bankInfo ->
        when {
          // The same input fills routingNumber or swiftNumber depending on the country selected
          // when the text arrives; changing the country later does not move an already entered
          // value.
          bankInfo.countryType == CountryType.US -> {
            bankInfo.copy(routingNumber = text)
          }
          else -> {
            bankInfo.copy(swiftNumber = text)
          }
        }
      })
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe(bankSubject)

    // Re-evaluated on every update, including the seeded value. Only the number field for the
    // current country counts, and it only needs to be non-null, not non-empty.
    bankSubject
      .map { bankInfo ->
        val isUs = bankInfo.countryType == CountryType.US
                && bankInfo.routingNumber != null
        val isInternational =
          bankInfo.countryType == CountryType.INTERNATIONAL
              && bankInfo.swiftNumber != null
        val verifyButtonEnabled = bankInfo.firstName.isNotEmpty()
            && bankInfo.lastName.isNotEmpty()
            && bankInfo.accountNumber.isNotEmpty() && (isUs || isInternational)
        verifyButtonEnabled
      }
      .observeOn(Schedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe { enabled ->
        emitState(BankVerifyState.EnableSubmitButton(enabled))
      }

    // Verifies the snapshot taken at click time. flatMapSingle does not drop repeated clicks, so
    // several verifications can run at once.
    renderer.submitClicks()
      .withLatestFrom(bankSubject, { _: Unit, bank: BankInfo ->
        bank
      })
      .flatMapSingle { bankInfo ->
        bankManager.verify(bankInfo)
          .map { result -> Pair(result, bankInfo) }
      }
      .observeOn(Schedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(scopeProvider))
      .subscribe { pair: Pair<Either<BankAccountResponse, ErrorResponse>, BankInfo> ->
        val (result, bankInfo) = pair
        when (result) {
          is Either.Success -> {
            navigator.showBankAccountDetails(
              bankInfo.accountNumber,
              bankInfo.accountType
            )
            navigator.showIntro()
          }
          is Either.Failure -> {
            // Failure returns the screen to Default carrying the server's error text.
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

    fun create(bundle: Bundle, navigator: Navigator): BankVerifyPresenter
  }
}

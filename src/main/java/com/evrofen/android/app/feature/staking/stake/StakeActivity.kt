/*
 * Screen for entering a stake amount in one staking currency and confirming it by sliding a
 * button. onCreate reads a required Extra from the Intent and lets the injected factory build an
 * object bound to this activity as the StakeView. It then fills the header text from that
 * currency. The view offers number pad, percent and slide streams, and receives StakeState values
 * back through render. Extra and Result are Parcelables that carry the currency in and the outcome
 * out through Intents.
 */
package com.evrofen.android.app.feature.staking.stake

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.animation.AnimationUtils
import com.evrofen.android.R
import com.evrofen.android.client.model.StakingCurrency
import com.evrofen.android.databinding.ActivityStakingStakeBinding
import com.uber.autodispose.AutoDispose
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import io.reactivex.Observable
import unnamed.SlideToActObservable
import unnamed.StakeView
import unnamed.StakingRepository
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class StakeActivity : Hilt_StakeActivity(), StakeView {
  private val binding by ViewBindingDelegate(ActivityStakingStakeBinding::class.java, this)
  /**
   * hide() hands out the subject only as an Observable, so subscribers cannot push values into it.
   */
  override val numPadInput by lazy { binding.numberPadView.bufferSubject.hide() }
  override val percentInput: Observable<Double> by lazy {
    binding.tradePercentView.percentSubject.hide()
        // Every percent event discards what was typed on the number pad
        .doOnEach {
          // doOnEach also runs on error and completion, and it runs once for each subscriber.
          binding.numberPadView.digits.clear()
        }
  }
  override val stakes by lazy {
    // share() lets all subscribers use one upstream subscription, started by the first subscriber
    // and disposed after the last one leaves.
    SlideToActObservable(binding.stakeButton)
        .share()
  }

  @SuppressLint("SetTextI18n")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    resetActionBar()
    // A launch without an Extra under "extra_key" crashes here, before anything is bound.
    val extra = intent.getParcelableExtra<Extra>("extra_key")
        ?: throw RuntimeException("Missing `extra` key of type=${Extra::class.java}")
    // bind receives this activity as the StakeView.
    factory
        .create(notifier, extra)
        .bind(this)

    binding.apply {
      extra.stakingCurrency.apply {
        currencyTextView.text = "${currency.fullName} (${currency.symbol.uppercase()})"
        minTextView.text = "${minStakeAmount.toPlainString()} ${currency.symbol.uppercase()}"
        // Symbols absent from stakingRates show the fixed "7% - 9%" range.
        apyTextView.text = StakingRepository.stakingRates.getOrDefault(currency.symbol, "7% - 9%")
        quantityCurrencyTextView.text = currency.symbol.uppercase()
      }

      icBack.setOnClickListener {
        finish()
      }
    }

    // Each number pad error bounces the quantity field. AutoDispose ends this subscription with
    // scopeProvider's scope.
    binding.numberPadView.errorSubject.hide()
        .`as`(AutoDispose.autoDisposable(scopeProvider))
        .subscribe { AnimationUtils.loadAnimation(this, R.anim.bounce).also { hyperspaceJump ->
          binding.quantityEditText.startAnimation(hyperspaceJump)
        } }
  }

  override fun render(state: StakeState) {
    when (state) {
      is StakeState.Default -> {}
      is StakeState.InputAmountChanges -> {
        binding.quantityEditText.setTextProgrammatically(state.amount)
      }
      is StakeState.TokenPrice -> {
        binding.priceTextView.text = state.price
      }
      is StakeState.Balance -> {
        binding.availableBalanceTextView.text = state.balance
      }
      is StakeState.StakeError -> {
        // Message and description appear as two lines of one snackbar.
        createSnackbar(
            iconRes = R.drawable.ic_toast_warning,
            text = "${state.message}\n${state.description}",
            customColorRes = R.color.red_primary
        )
            .show()
      }
      is StakeState.StakeSuccess -> {
        // The outcome goes under "result_extra". An amount of 10 gives the description "Amount:
        // 10" followed by "Status: Pending".
        notifier.finishWithResult(
          Intent()
              .putExtra(
                "result_extra",
                Result(
                  message = "${state.symbol} staking requested",
                  description = "Amount: ${state.amount}\nStatus: Pending"
                )
              )
        )
      }
    }
  }

  /**
   * Parcelled as message, then description. The Parcel constructor must read them in that same
   * order, or the two fields swap.
   */
  class Result(
    val message: String,
    val description: String
  ) : Parcelable {
    /**
     * !! throws on a null string, which writeToParcel never writes because both properties are
     * non-null.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(message)
      parcel.writeString(description)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Result) return false
      if (message != other.message) return false
      if (description != other.description) return false
      return true
    }

    /**
     * Built from both fields, so Results that are equal under equals also hash equally.
     */
    override fun hashCode(): Int = message.hashCode() * 31 + description.hashCode()

    override fun toString(): String = "Result(message=$message, description=$description)"

    /**
     * Android rebuilds Parcelables through a static field named CREATOR, which this companion name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<Result> {
      override fun createFromParcel(parcel: Parcel): Result {
        return Result(parcel)
      }

      override fun newArray(size: Int): Array<Result?> {
        return arrayOfNulls(size)
      }
    }
  }

  class Extra(
    val stakingCurrency: StakingCurrency
  ) : Parcelable {
    /**
     * Extra's class loader is used to load the nested StakingCurrency, and !! rejects a missing
     * one.
     */
    constructor(parcel: Parcel) : this(
      parcel.readParcelable(Extra::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(stakingCurrency, flags)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Extra) return false
      if (stakingCurrency != other.stakingCurrency) return false
      return true
    }

    override fun hashCode(): Int = stakingCurrency.hashCode()

    override fun toString(): String = "Extra(stakingCurrency=$stakingCurrency)"

    companion object CREATOR : Parcelable.Creator<Extra> {
      override fun createFromParcel(parcel: Parcel): Extra {
        return Extra(parcel)
      }

      override fun newArray(size: Int): Array<Extra?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Hilt sets this during super.onCreate, so reading it before that throws.
   */
  @Inject
  lateinit var factory: StakePresenter.Factory
}

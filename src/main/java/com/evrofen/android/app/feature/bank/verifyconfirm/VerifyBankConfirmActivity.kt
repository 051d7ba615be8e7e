/*
 * Shows the bank verification confirmation screen and opens the home tab when the got-it button is
 * tapped. The nested Extra carries an account number and account type through a Parcel, written
 * and read back in the same field order.
 */
package com.evrofen.android.app.feature.bank.verifyconfirm

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.client.model.BankAccountType
import com.evrofen.android.databinding.ActivityVerifyBankConfirmBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppNavigator
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class VerifyBankConfirmActivity : Hilt_VerifyBankConfirmActivity() {

  private val binding by ViewBindingDelegate(ActivityVerifyBankConfirmBinding::class.java, this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // autoDispose ties this subscription to scopeProvider, so taps stop being handled once that
    // scope ends.
    binding.gotItButton.clicks()
      .autoDispose(scopeProvider).subscribe { AppNavigator.DefaultNavigation.openHomeTab(this.notifier) }
  }


  data class Extra(
    val accountNumber: String,
    val accountType: BankAccountType
  ) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
      out.writeString(accountNumber)
      out.writeString(accountType.name)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Extra> = ExtraCreator()
    }

    class ExtraCreator : Parcelable.Creator<Extra> {
      override fun createFromParcel(parcel: Parcel): Extra {
        // Fields are read in the order writeToParcel wrote them. A null string fails the !! check,
        // and an unknown type name makes valueOf throw.
        return Extra(parcel.readString()!!, BankAccountType.valueOf(parcel.readString()!!))
      }

      override fun newArray(size: Int): Array<Extra?> {
        return arrayOfNulls(size)
      }
    }
  }
}

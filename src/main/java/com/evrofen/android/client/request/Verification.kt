/*
 * Holds the fields of an account verification request, which Jackson serializes under the JSON key
 * named in each @JsonProperty, with defaults for any field left unset. The class is also
 * Parcelable so it can be passed between Android components. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order.
 */
package com.evrofen.android.client.request

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Verification (
    @JsonProperty("account_type") val accountType: String = "individual",
    @JsonProperty("username") val username: String = "",
    @JsonProperty("country_code") val countryCode: String = "US",
    @JsonProperty("phone_country_code") val phoneCountryCode: String = "US",
    @JsonProperty("dob") val dob: String = "1958-11-11",
    @JsonProperty("email") val email: String = "",
    @JsonProperty("first_name") val firstName: String = "",
    @JsonProperty("last_name") val lastName: String = "",
    @JsonProperty("password") val password: String = "",
    @JsonProperty("confirm_password") val confirmPassword: String = "",
    @JsonProperty("phone_number") val phoneNumber: String = "",
    @JsonProperty("subscribe") val subscribe: Boolean = false,
    @JsonProperty("token") val token: String? = null,
    @JsonProperty("recaptchaToken") val recaptchaToken: String? = null,
    @JsonProperty("tos") val tos: Boolean = true
) : Parcelable {

  /**
   * Returning 0 means the parcel holds no special objects such as file descriptors.
   */
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(accountType)
    out.writeString(username)
    out.writeString(countryCode)
    out.writeString(phoneCountryCode)
    out.writeString(dob)
    out.writeString(email)
    out.writeString(firstName)
    out.writeString(lastName)
    out.writeString(password)
    out.writeString(confirmPassword)
    out.writeString(phoneNumber)
    // Booleans are written as ints, 1 for true and 0 for false. The Creator reads any nonzero
    // value back as true.
    out.writeInt((if (subscribe) 1 else 0))
    out.writeString(token)
    out.writeString(recaptchaToken)
    out.writeInt((if (tos) 1 else 0))
  }

  class Creator : Parcelable.Creator<Verification> {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, since a mismatch would shift
     * every later field. The eleven leading strings use !!, so a null in any of them throws
     * NullPointerException. The token fields are nullable and are read without !!.
     */
    override fun createFromParcel(parcel: Parcel): Verification = Verification(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Returns an array of nulls of the requested size for the framework to fill.
     */
    override fun newArray(size: Int): Array<Verification?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Verification> = Creator()
  }
}

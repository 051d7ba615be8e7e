/*
 * Wraps a code string and a secret string as a Parcelable so both can be passed between Android
 * components; the creator reads them back in the order written, code then secret.
 */
package com.evrofen.android.app.model

import android.os.Parcel
import android.os.Parcelable

data class TwoFactorQr(val code: String, val secret: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(secret)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFactorQr> = TwoFactorQrCreator()
    }

    class TwoFactorQrCreator : Parcelable.Creator<TwoFactorQr> {

        override fun createFromParcel(parcel: Parcel): TwoFactorQr {
            // The !! throws NullPointerException if the parcel holds a null string in this slot.
            val code = parcel.readString()!!
            val secret = parcel.readString()!!
            return TwoFactorQr(code, secret)
        }

        override fun newArray(size: Int): Array<TwoFactorQr?> {
            return arrayOfNulls(size)
        }

    }
}

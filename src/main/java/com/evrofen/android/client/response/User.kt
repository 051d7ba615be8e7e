/*
 * Holds one account's profile, limits, balances and permission flags, read from JSON by Jackson
 * using the @JsonProperty keys, and passed between Android components as a Parcelable. The
 * overridden equals, hashCode and toString each walk every constructor property in declaration
 * order, replacing what the data class would otherwise generate. writeToParcel and the nested
 * Creator are a pair that must write and read the same values in the same order, with list lengths
 * and 0/1 presence flags written ahead of their contents. The companion CREATOR field is what
 * Android uses to rebuild a User from a Parcel. A few helpers derive display and status values
 * from the raw fields.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.PostTradeSettlementData
import com.evrofen.android.client.model.UserType
import com.evrofen.android.client.model.VerifyCallStatus

/**
 * Many flags are Int rather than Boolean, and helpers such as getAdmin treat only 1 as true. The
 * five *Allowed Int flags default to 1, while the other flags default to 0 or false, so a User
 * built without those arguments has them set to 1. Adding a property means updating equals,
 * hashCode, toString, writeToParcel and createFromParcel, including the positional constructor
 * call at the end of createFromParcel.
 */
data class User(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("uaid") val uaid: String = "",
    @JsonProperty("isPrimaryAccount") val isPrimaryAccount: Boolean = false,
    @JsonProperty("username") val username: String = "",
    @JsonProperty("email") val email: String = "",
    @JsonProperty("invited") val invited: Int = 0,
    @JsonProperty("v_level") val level: Int = 0,
    @JsonProperty("v_deposit_limit") val depositLimit: Long = 0,
    @JsonProperty("remaining_deposit") val remainingDeposit: Long = 0,
    @JsonProperty("remaining_withdrawal") val remainingWithdrawal: Long = 0,
    @JsonProperty("total_balance_usd") val totalBalanceUsd: Long = 0,
    @JsonProperty("twofaEnabled") val twofaEnabled: Int = 0,
    @JsonProperty("firstname") val firstName: String? = null,
    @JsonProperty("lastname") val lastName: String? = null,
    @JsonProperty("middlename") val middleName: String? = null,
    @JsonProperty("email_verified") val emailVerified: Int = 0,
    @JsonProperty("user_type") val userType: UserType = UserType.INDIVIDUAL,
    @JsonProperty("allow_admin") val allowAdmin: Int = 0,
    @JsonProperty("account_name") val accountName: String? = null,
    @JsonProperty("corp_docs_on_file") val corpDocsOnFile: Int = 0,
    @JsonProperty("corp_tin_on_file") val corpTinOnFile: Int = 0,
    @JsonProperty("isOwnerUser") val isOwnerUser: Int = 0,
    @JsonProperty("AgreementVersion") val agreementVersion: String = "",
    @JsonProperty("balances") val balances: List<Balance> = emptyList(),
    @JsonProperty("permissions") val permissions: UserPermissions = UserPermissions(),
    @JsonProperty("settings") val settings: UserSettings = UserSettings(),
    @JsonProperty("phone_numbers") val phoneNumbers: List<UserPhoneNumber> = emptyList(),
    @JsonProperty("u2f_enabled") val u2fEnabled: Int = 0,
    @JsonProperty("intercom_hash") val intercomHash: String = "",
    @JsonProperty("cio_hash") val cioHash: String = "",
    @JsonProperty("hashed_id") val hashedId: String = "",
    @JsonProperty("verification_level") val verificationLevel: Int = 0,
    @JsonProperty("post_trade_settlement_enabled") val postTradeSettlementEnabled: Boolean = false,
    @JsonProperty("post_trade_settlement_data") val postTradeSettlementData: PostTradeSettlementData? = null,
    @JsonProperty("verify_call_status") val verifyCallStatus: VerifyCallStatus? = null,
    @JsonProperty("ref_id") val refId: String = "",
    @JsonProperty("ach_allowed") val achAllowed: Boolean = false,
    @JsonProperty("trading_allowed") val tradingAllowed: Int = 1,
    @JsonProperty("fiat_dp_allowed") val fiatDepositsAllowed: Int = 1,
    @JsonProperty("fiat_wd_allowed") val fiatWithdrawalsAllowed: Int = 1,
    @JsonProperty("btc_dp_allowed") val cryptoDepositsAllowed: Int = 1,
    @JsonProperty("btc_wd_allowed") val cryptoWithdrawalsAllowed: Int = 1,
    @JsonProperty("custody_enabled") val custodyEnabled: Boolean = false,
    @JsonProperty("margin_enabled") val marginEnabled: Boolean = false
) : Parcelable {

    // Only the exact value 1 counts, so an allowAdmin of 0, 2 or any other number yields false.
    fun getAdmin(): Boolean {
        return allowAdmin == 1
    }

    // accountName wins whenever it is non-null, even when it is empty. Otherwise first and last
    // name are joined by one space, so firstName A with lastName B gives "A B". middleName is
    // never used here.
    fun fullName(): String = accountName ?: "$firstName $lastName"

    // True only when verificationLevel equals 25 exactly; the separate level property (v_level) is
    // not consulted.
    fun fullyQualified(): Boolean = verificationLevel == 25
    // Returns 0 because this parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // A case-sensitive suffix match on email, so the same domain in upper case does not match.
    fun sfox(): Boolean = email.endsWith("@exchange.example")

    // Compares every constructor property one at a time in declaration order and returns false at
    // the first difference; nested objects and lists use their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is User) {
            return false
        }
        val user = other as User
        if (id != user.id) {
            return false
        }
        if (uaid != user.uaid) {
            return false
        }
        if (isPrimaryAccount != user.isPrimaryAccount) {
            return false
        }
        if (username != user.username) {
            return false
        }
        if (email != user.email) {
            return false
        }
        if (invited != user.invited) {
            return false
        }
        if (level != user.level) {
            return false
        }
        if (depositLimit != user.depositLimit) {
            return false
        }
        if (remainingDeposit != user.remainingDeposit) {
            return false
        }
        if (remainingWithdrawal != user.remainingWithdrawal) {
            return false
        }
        if (totalBalanceUsd != user.totalBalanceUsd) {
            return false
        }
        if (twofaEnabled != user.twofaEnabled) {
            return false
        }
        if (firstName != user.firstName) {
            return false
        }
        if (lastName != user.lastName) {
            return false
        }
        if (middleName != user.middleName) {
            return false
        }
        if (emailVerified != user.emailVerified) {
            return false
        }
        if (userType != user.userType) {
            return false
        }
        if (allowAdmin != user.allowAdmin) {
            return false
        }
        if (accountName != user.accountName) {
            return false
        }
        if (corpDocsOnFile != user.corpDocsOnFile) {
            return false
        }
        if (corpTinOnFile != user.corpTinOnFile) {
            return false
        }
        if (isOwnerUser != user.isOwnerUser) {
            return false
        }
        if (agreementVersion != user.agreementVersion) {
            return false
        }
        // List equality compares elements in order, so the same balances in a different order make
        // two Users unequal.
        if (balances != user.balances) {
            return false
        }
        if (permissions != user.permissions) {
            return false
        }
        if (settings != user.settings) {
            return false
        }
        if (phoneNumbers != user.phoneNumbers) {
            return false
        }
        if (u2fEnabled != user.u2fEnabled) {
            return false
        }
        if (intercomHash != user.intercomHash) {
            return false
        }
        if (cioHash != user.cioHash) {
            return false
        }
        if (hashedId != user.hashedId) {
            return false
        }
        if (verificationLevel != user.verificationLevel) {
            return false
        }
        if (postTradeSettlementEnabled != user.postTradeSettlementEnabled) {
            return false
        }
        // Nullable values compare with ==, so two nulls are equal and a null never equals a
        // present value.
        if (postTradeSettlementData != user.postTradeSettlementData) {
            return false
        }
        if (verifyCallStatus != user.verifyCallStatus) {
            return false
        }
        if (refId != user.refId) {
            return false
        }
        if (achAllowed != user.achAllowed) {
            return false
        }
        if (tradingAllowed != user.tradingAllowed) {
            return false
        }
        if (fiatDepositsAllowed != user.fiatDepositsAllowed) {
            return false
        }
        if (fiatWithdrawalsAllowed != user.fiatWithdrawalsAllowed) {
            return false
        }
        if (cryptoDepositsAllowed != user.cryptoDepositsAllowed) {
            return false
        }
        if (cryptoWithdrawalsAllowed != user.cryptoWithdrawalsAllowed) {
            return false
        }
        if (custodyEnabled != user.custodyEnabled) {
            return false
        }
        if (marginEnabled != user.marginEnabled) {
            return false
        }
        return true
    }

    // Booleans contribute 1 or 0 to the hash.
    override fun hashCode(): Int {
        // Folds each property in the same order as equals with the usual 31 multiplier, letting
        // Int arithmetic wrap on overflow. Because it uses exactly the fields equals checks, equal
        // Users always produce equal hashes. For example, if id hashes to 5 and uaid to 7, the
        // value after two steps is 31*5+7 = 162.
        var hashCode = id!!.hashCode()
        hashCode = 31 * hashCode + uaid!!.hashCode()
        hashCode = 31 * hashCode + (if (isPrimaryAccount) 1 else 0)
        hashCode = 31 * hashCode + username!!.hashCode()
        hashCode = 31 * hashCode + email!!.hashCode()
        hashCode = 31 * hashCode + invited!!.hashCode()
        hashCode = 31 * hashCode + level!!.hashCode()
        hashCode = 31 * hashCode + depositLimit!!.hashCode()
        hashCode = 31 * hashCode + remainingDeposit!!.hashCode()
        hashCode = 31 * hashCode + remainingWithdrawal!!.hashCode()
        hashCode = 31 * hashCode + totalBalanceUsd!!.hashCode()
        hashCode = 31 * hashCode + twofaEnabled!!.hashCode()
        // A null name contributes 0, which matches equals treating two nulls as equal.
        hashCode = 31 * hashCode + (firstName?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (lastName?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (middleName?.hashCode() ?: 0)
        hashCode = 31 * hashCode + emailVerified!!.hashCode()
        hashCode = 31 * hashCode + userType!!.hashCode()
        hashCode = 31 * hashCode + allowAdmin!!.hashCode()
        hashCode = 31 * hashCode + (accountName?.hashCode() ?: 0)
        hashCode = 31 * hashCode + corpDocsOnFile!!.hashCode()
        hashCode = 31 * hashCode + corpTinOnFile!!.hashCode()
        hashCode = 31 * hashCode + isOwnerUser!!.hashCode()
        hashCode = 31 * hashCode + agreementVersion!!.hashCode()
        // A list's hash depends on element order, which is consistent with the ordered comparison
        // in equals.
        hashCode = 31 * hashCode + balances!!.hashCode()
        hashCode = 31 * hashCode + permissions!!.hashCode()
        hashCode = 31 * hashCode + settings!!.hashCode()
        hashCode = 31 * hashCode + phoneNumbers!!.hashCode()
        hashCode = 31 * hashCode + u2fEnabled!!.hashCode()
        hashCode = 31 * hashCode + intercomHash!!.hashCode()
        hashCode = 31 * hashCode + cioHash!!.hashCode()
        hashCode = 31 * hashCode + hashedId!!.hashCode()
        hashCode = 31 * hashCode + verificationLevel!!.hashCode()
        hashCode = 31 * hashCode + (if (postTradeSettlementEnabled) 1 else 0)
        // An absent optional object contributes 0, the same as a null name.
        hashCode = 31 * hashCode + (postTradeSettlementData?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (verifyCallStatus?.hashCode() ?: 0)
        hashCode = 31 * hashCode + refId!!.hashCode()
        hashCode = 31 * hashCode + (if (achAllowed) 1 else 0)
        hashCode = 31 * hashCode + tradingAllowed!!.hashCode()
        hashCode = 31 * hashCode + fiatDepositsAllowed!!.hashCode()
        hashCode = 31 * hashCode + fiatWithdrawalsAllowed!!.hashCode()
        hashCode = 31 * hashCode + cryptoDepositsAllowed!!.hashCode()
        hashCode = 31 * hashCode + cryptoWithdrawalsAllowed!!.hashCode()
        hashCode = 31 * hashCode + (if (custodyEnabled) 1 else 0)
        return 31 * hashCode + (if (marginEnabled) 1 else 0)
    }

    // Prints every property in declaration order; the nested objects and lists are rendered by
    // their own toString.
    override fun toString(): String {
        return "User(id=$id, uaid=$uaid, isPrimaryAccount=$isPrimaryAccount, username=$username," +
            " email=$email, invited=$invited, level=$level, depositLimit=$depositLimit," +
            " remainingDeposit=$remainingDeposit, remainingWithdrawal=$remainingWithdrawal," +
            " totalBalanceUsd=$totalBalanceUsd, twofaEnabled=$twofaEnabled, firstName=$firstName," +
            " lastName=$lastName, middleName=$middleName, emailVerified=$emailVerified, userType=$userType," +
            " allowAdmin=$allowAdmin, accountName=$accountName, corpDocsOnFile=$corpDocsOnFile," +
            " corpTinOnFile=$corpTinOnFile, isOwnerUser=$isOwnerUser, agreementVersion=$agreementVersion," +
            " balances=$balances, permissions=$permissions, settings=$settings, phoneNumbers=$phoneNumbers," +
            " u2fEnabled=$u2fEnabled, intercomHash=$intercomHash, cioHash=$cioHash, hashedId=$hashedId," +
            " verificationLevel=$verificationLevel, postTradeSettlementEnabled=$postTradeSettlementEnabled," +
            " postTradeSettlementData=$postTradeSettlementData, verifyCallStatus=$verifyCallStatus," +
            " refId=$refId, achAllowed=$achAllowed, tradingAllowed=$tradingAllowed," +
            " fiatDepositsAllowed=$fiatDepositsAllowed, fiatWithdrawalsAllowed=$fiatWithdrawalsAllowed," +
            " cryptoDepositsAllowed=$cryptoDepositsAllowed, cryptoWithdrawalsAllowed=$cryptoWithdrawalsAllowed," +
            " custodyEnabled=$custodyEnabled, marginEnabled=$marginEnabled)"
    }

    // Writes properties in constructor order, and createFromParcel reads them back by position.
    // Inserting, removing or reordering a write without the matching read shifts every later
    // value. Booleans go out as Int 1 or 0.
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(id)
        dest.writeString(uaid)
        dest.writeInt(if (isPrimaryAccount!!) 1 else 0)
        dest.writeString(username)
        dest.writeString(email)
        dest.writeInt(invited!!)
        dest.writeInt(level!!)
        dest.writeLong(depositLimit!!)
        dest.writeLong(remainingDeposit!!)
        dest.writeLong(remainingWithdrawal!!)
        dest.writeLong(totalBalanceUsd!!)
        dest.writeInt(twofaEnabled!!)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleName)
        dest.writeInt(emailVerified!!)
        // The enum is stored by constant name, so the read side depends on UserType.valueOf
        // finding a constant with exactly this name.
        dest.writeString(userType.name)
        dest.writeInt(allowAdmin!!)
        dest.writeString(accountName)
        dest.writeInt(corpDocsOnFile!!)
        dest.writeInt(corpTinOnFile!!)
        dest.writeInt(isOwnerUser!!)
        dest.writeString(agreementVersion)
        // The count goes first so the reader knows how many Balance entries follow; each Balance
        // then writes its own fields through its own writeToParcel.
        dest.writeInt(balances!!.size)
        for (b in balances) {
            b.writeToParcel(dest, flag)
        }
        // Nested objects are written inline with no presence flag, so the reader always reads them
        // unconditionally.
        permissions!!.writeToParcel(dest, flag)
        settings!!.writeToParcel(dest, flag)
        dest.writeInt(phoneNumbers!!.size)
        for (p in phoneNumbers) {
            p.writeToParcel(dest, flag)
        }
        dest.writeInt(u2fEnabled!!)
        dest.writeString(intercomHash)
        dest.writeString(cioHash)
        dest.writeString(hashedId)
        dest.writeInt(verificationLevel!!)
        dest.writeInt(if (postTradeSettlementEnabled!!) 1 else 0)
        // A 0/1 presence flag comes before the optional value. A null therefore costs only one
        // Int, and the reader checks the flag before reading anything more.
        if (postTradeSettlementData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            postTradeSettlementData.writeToParcel(dest, flag)
        }
        if (verifyCallStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by name, like userType, but only after the 1 flag.
            dest.writeString(verifyCallStatus.name)
        }
        dest.writeString(refId)
        dest.writeInt(if (achAllowed!!) 1 else 0)
        dest.writeInt(tradingAllowed!!)
        dest.writeInt(fiatDepositsAllowed!!)
        dest.writeInt(fiatWithdrawalsAllowed!!)
        dest.writeInt(cryptoDepositsAllowed!!)
        dest.writeInt(cryptoWithdrawalsAllowed!!)
        dest.writeInt(if (custodyEnabled!!) 1 else 0)
        dest.writeInt(if (marginEnabled!!) 1 else 0)
    }

    // Rebuilds a User from a Parcel by mirroring writeToParcel step for step.
    class Creator : Parcelable.Creator<User> {
        /**
         * Reads values into locals in exactly the order writeToParcel writes them, then passes
         * them positionally to the User constructor. The parameter is named dest, but it is the
         * parcel being read from.
         */
        override fun createFromParcel(dest: Parcel): User {
            val id = dest.readString()
            val uaid = dest.readString()
            val isPrimaryAccount = dest.readInt() != 0
            val username = dest.readString()
            val email = dest.readString()
            val invited = dest.readInt()
            val level = dest.readInt()
            val depositLimit = dest.readLong()
            val remainingDeposit = dest.readLong()
            val remainingWithdrawal = dest.readLong()
            val totalBalanceUsd = dest.readLong()
            val twoFaEnabled = dest.readInt()
            val firstName = dest.readString()
            val lastName = dest.readString()
            val middleName = dest.readString()
            val emailVerified = dest.readInt()
            // valueOf throws IllegalArgumentException if the stored name matches no UserType
            // constant.
            val userType = UserType.valueOf(dest.readString())
            val adminUser = dest.readInt()
            val accountName = dest.readString()
            val corpDocsOnFile = dest.readInt()
            val corpTinOnFile = dest.readInt()
            val isOwnerUser = dest.readInt()
            val agreementVersion = dest.readString()
            val balanceCount = dest.readInt()
            // Pre-sizes the list with the written count. With a count of 0 the loop body never
            // runs and the list stays empty.
            val balances = ArrayList<Balance>(balanceCount)
            for (i in 0 until balanceCount) {
                (balances).add(Balance.CREATOR.createFromParcel(dest))
            }
            val permissions = UserPermissions.CREATOR.createFromParcel(dest)
            val settings = UserSettings.CREATOR.createFromParcel(dest)
            val phoneNumbersCount = dest.readInt()
            val phoneNumbers = ArrayList<UserPhoneNumber>(phoneNumbersCount)
            for (i in 0 until phoneNumbersCount) {
                phoneNumbers += UserPhoneNumber.CREATOR.createFromParcel(dest)
            }
            val u2fEnabled = dest.readInt()
            val intercomHash = dest.readString()
            val cioHash = dest.readString()
            val hashedId = dest.readString()
            val verificationLevel = dest.readInt()
            // Any non-zero Int is read as true, which matches the 1/0 that writeToParcel emits.
            val postTradeSettlementEnabled = dest.readInt() != 0
            var postTradeSettlementData: PostTradeSettlementData? = null
            // A 0 flag leaves the value null and reads nothing more, matching the single
            // writeInt(0) on the write side.
            if (dest.readInt() != 0) {
                postTradeSettlementData = PostTradeSettlementData.CREATOR.createFromParcel(dest)
            }
            // The flag is read before readString, so the name is consumed only when the flag was
            // 1.
            val verifyCallStatus: VerifyCallStatus? =
                if (dest.readInt() == 0) null else VerifyCallStatus.valueOf(dest.readString())
            val refId = dest.readString()
            val achAllowed = dest.readInt() != 0
            val tradingAllowed = dest.readInt()
            val fiatDepositsAllowed = dest.readInt()
            val fiatWithdrawalsAllowed = dest.readInt()
            val cryptoDepositsAllowed = dest.readInt()
            val cryptoWithdrawalsAllowed = dest.readInt()
            val custodyEnabled = dest.readInt() != 0
            val marginEnabled = dest.readInt() != 0
            // Arguments are positional, so they must follow the constructor's declaration order;
            // for example, adminUser lands in allowAdmin and twoFaEnabled lands in twofaEnabled.
            return User(id, uaid, isPrimaryAccount, username, email, invited, level, depositLimit,
                remainingDeposit, remainingWithdrawal, totalBalanceUsd, twoFaEnabled, firstName,
                lastName, middleName, emailVerified, userType, adminUser, accountName,
                corpDocsOnFile, corpTinOnFile, isOwnerUser, agreementVersion, balances, permissions,
                settings, phoneNumbers, u2fEnabled, intercomHash, cioHash, hashedId, verificationLevel,
                postTradeSettlementEnabled, postTradeSettlementData, verifyCallStatus, refId,
                achAllowed, tradingAllowed, fiatDepositsAllowed, fiatWithdrawalsAllowed,
                cryptoDepositsAllowed, cryptoWithdrawalsAllowed, custodyEnabled, marginEnabled)
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel uses when reading arrays
         * of User.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = User.Creator()
    }
}

/*
 * Drives the bank screens against the in-process server and checks the server's records, not only
 * what the screens show. Every test signs in first. The link test runs LinkActivity under
 * Robolectric and hands its result back to the link screen with receiveResult. The manual-entry
 * test checks that a pending savings bank is stored with the typed numbers. The two micro-deposit
 * tests share openMicroDeposits, which seeds a pending bank, and then type either the server's own
 * amounts or amounts that cannot match them.
 */
package com.evrofen.android.app.feature.bank

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.app.feature.bank.link.LinkBankActivity
import com.evrofen.android.app.feature.bank.verify.VerifyBankActivity
import com.evrofen.android.app.feature.bank.verifyconfirm.VerifyBankConfirmActivity
import com.evrofen.android.app.feature.bank.verifydeposit.VerifyBankDepositActivity
import com.evrofen.android.client.model.BankAccountStatus
import com.evrofen.android.client.model.BankAccountType
import com.evrofen.android.databinding.ActivityLinkBankBinding
import com.evrofen.android.databinding.ActivitySelectBankBinding
import com.evrofen.android.databinding.ActivityVerifyBankBinding
import com.evrofen.android.databinding.ActivityVerifyBankDepositBinding
import com.evrofen.android.databinding.ViewHolderBankAccountBinding
import com.plaid.link.LinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Linking a bank: through the bank-link stand-in, by hand, and its micro-deposits. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BankScreensTest {
    /**
     * One AppScreens, and so one server, per test method.
     */
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    @Test
    fun aBankLinkedThroughTheLinkStandInIsAdded() {
        app.signIn()
        val link = app.open(LinkBankActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LinkBankActivity::class.java))
        // Tapping the link row makes the link screen start LinkActivity; the intent is read next.
        app.tap(ActivityLinkBankBinding.bind(app.root(link)).linkLinearLayout)
        // The bank-link stand-in answers the link screen with its public token.
        val linkIntent = app.nextIntent(link)
        // Running LinkActivity through setup lets it set its result code and data, which its
        // shadow then exposes.
        val sdk = Robolectric.buildActivity(LinkActivity::class.java, linkIntent).setup().get()
        // Delivers that result to the link screen as the answer to the request it started with
        // linkIntent.
        shadowOf(link).receiveResult(linkIntent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        // Two hops: the inner next opens whatever the link screen started, and the outer next
        // opens the screen that one starts.
        val select = app.next(app.next(link))

        val list = ActivitySelectBankBinding.bind(app.root(select)).bankRecyclerView
        // Position 1 is the second row; settle waits until the list has bound it.
        val row = app.settle { list.findViewHolderForAdapterPosition(1) }
        app.tap(ViewHolderBankAccountBinding.bind(row.itemView).selectButton)
        app.shows(select, "Bank account added")
        // The !! fails if the server saved no bank for EMAIL.
        assertEquals("1111", app.server.money.bank(EMAIL)!!.accountNumber)
    }

    @Test
    fun bankDetailsEnteredByHandCreateThePendingBank() {
        app.signIn()
        val verify = app.open(VerifyBankActivity::class.java, Intent(RuntimeEnvironment.getApplication(), VerifyBankActivity::class.java))
        val form = ActivityVerifyBankBinding.bind(app.root(verify))
        app.type(form.firstNameEditText, "Ann")
        app.type(form.lastNameEditText, "Lee")
        // The dropdowns are filled with typed text rather than by picking an item. The check below
        // expects "Savings" to reach the server as SAVINGS.
        app.type(form.ownerTypeAutoCompleteTextView, "Individual")
        app.type(form.accountTypeAutoCompleteTextView, "Savings")
        app.type(form.bankTypeAutoCompleteTextView, "US bank")
        app.type(form.routingEditText, "021000021")
        app.type(form.accountNumberEditText, "987654321")
        app.tap(form.submitButton)

        val confirm = app.next(verify)
        // Checks which screen opened, not just that one did.
        assertEquals(VerifyBankConfirmActivity::class.java, confirm.javaClass)
        app.shows(confirm, "Bank details received")
        val bank = app.server.money.bank(EMAIL)!!
        assertEquals(BankAccountStatus.PENDING, bank.status)
        assertEquals(BankAccountType.SAVINGS, bank.type)
        // Comparing the pair checks both numbers in one assertion.
        assertEquals("021000021" to "987654321", bank.routingNumber to bank.accountNumber)
    }

    private fun openMicroDeposits(): Activity {
        app.signIn()
        // Seeds a pending bank whose account number matches the extra sent below, so the screen
        // has an account to verify.
        app.server.money.addBank(EMAIL, "987654321", BankAccountStatus.PENDING)
        val intent = Intent(RuntimeEnvironment.getApplication(), VerifyBankDepositActivity::class.java)
            .putExtra("extra_key", VerifyBankDepositActivity.Extra("987654321", BankAccountType.CHECKING))
        return app.open(VerifyBankDepositActivity::class.java, intent)
    }

    @Test
    fun theTwoMicroDepositsVerifyTheBank() {
        val screen = openMicroDeposits()
        val form = ActivityVerifyBankDepositBinding.bind(app.root(screen))
        // Destructuring takes the first two amounts the server holds for this user.
        val (first, second) = app.server.money.microDeposits(EMAIL)
        // toPlainString never uses exponent notation; BigDecimal("1E+2") gives "100" here where
        // toString gives "1E+2".
        app.type(form.firstDepositEditText, first.toPlainString())
        app.type(form.secondDepositEditText, second.toPlainString())
        app.tap(form.verifyButton)
        app.shows(screen, "Bank account verified")
        assertEquals(BankAccountStatus.VERIFIED, app.server.money.bank(EMAIL)!!.status)
    }

    @Test
    fun wrongMicroDepositsAreRefused() {
        val screen = openMicroDeposits()
        val form = ActivityVerifyBankDepositBinding.bind(app.root(screen))
        val (first, second) = app.server.money.microDeposits(EMAIL)
        // first plus second differs from first whenever second is non-zero, so at least one field
        // is wrong.
        app.type(form.firstDepositEditText, first.add(second).toPlainString())
        app.type(form.secondDepositEditText, "1.00")
        app.tap(form.verifyButton)
        app.shows(screen, "The amounts do not match")
        // The status stays PENDING, so a refused attempt leaves the server's record unchanged.
        assertEquals(BankAccountStatus.PENDING, app.server.money.bank(EMAIL)!!.status)
    }
}

/*
 * Calls two small rules directly as functions, with no server or Android runtime: the
 * micro-deposit predicate, which accepts an amount pair only when both amounts are nonzero, and
 * BankResultMapper, which reduces a bank account response to its first linked bank.
 */
package unnamed

import com.evrofen.android.app.feature.bank.verifydeposit.NonZeroAmountPredicate
import com.evrofen.android.client.response.BankAccountResponse
import com.evrofen.android.client.response.LinkedBank
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BankRulesTest {

    @Test
    fun microDepositVerifyNeedsTwoNonZeroAmountsWhateverTheirScale() {
        // BigDecimal equals counts scale, so a zero at scale 15 is not equal to BigDecimal.ZERO;
        // the predicate must still reject it, as it does "0.00".
        val zeroAtScale15 = BigDecimal.ZERO.setScale(15)
        assertFalse(NonZeroAmountPredicate(zeroAtScale15 to BigDecimal("0.12")))
        assertFalse(NonZeroAmountPredicate(BigDecimal("0.07") to BigDecimal("0.00")))
        assertTrue(NonZeroAmountPredicate(BigDecimal("0.07") to BigDecimal("0.120000000000000")))
    }

    @Test
    fun currentBankIsTheFirstBankAndAnEmptyListIsAFailure() {
        val first = LinkedBank(id = "b1", accountNumber = "1234", bankName = "First")
        val second = LinkedBank(id = "b2", accountNumber = "5678", bankName = "Second")

        // Two banks give Right(first), an empty list gives a Left, and a Left passes through
        // unchanged.
        assertEquals(Either.Right(first), BankResultMapper(Either.Right(BankAccountResponse(listOf(first, second)))))
        assertTrue(BankResultMapper(Either.Right(BankAccountResponse(emptyList()))).isLeft)
        assertEquals(Either.Left(ErrorResponse("no bank")), BankResultMapper(Either.Left(ErrorResponse("no bank"))))
    }
}

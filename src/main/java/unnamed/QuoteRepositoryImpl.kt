/*
 * Implements the RFQ calls over QuoteClient, each subscribed on the io scheduler. Every call turns
 * the typed amount and its role into either a quantity or an amount field; convert falls back to
 * the typed values and never fails, while requestQuote and acceptQuote pass errors on as Left.
 */
package unnamed

import com.evrofen.android.client.QuoteClient
import com.evrofen.android.client.request.PlaceQuoteRequest
import com.evrofen.android.client.request.QuoteRequest
import com.evrofen.android.client.request.QuoteSide
import com.evrofen.android.client.response.PlaceQuoteResponse
import com.evrofen.android.client.response.QuoteResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import javax.inject.Inject

/**
 * [QuoteRepository] on the quote endpoints of [QuoteClient]. A base amount is sent as the
 * quantity, a quote amount as the amount.
 */
class QuoteRepositoryImpl @Inject constructor(private val client: QuoteClient) : QuoteRepository {

    /**
     * The result is (base, quote): a Right maps to the response's (quantity, amount), while a Left
     * or a thrown error gives the typed fallback.
     */
    override fun convert(pair: String, amount: BigDecimal, input: AssetRole, side: QuoteSide): Single<Pair<BigDecimal, BigDecimal>> {
        // The fallback puts the typed amount on its own side and zero on the other, so base 2
        // gives (2, 0) and quote 50 gives (0, 50).
        val typed = if (input == AssetRole.BASE) amount to BigDecimal.ZERO else BigDecimal.ZERO to amount
        // A zero or negative amount never reaches the server; it returns the fallback at once.
        if (amount.signum() <= 0) {
            return Single.just(typed)
        }
        // Without a quote (error or no price) only the typed side is known.
        return client.quote(quoteRequest(pair, side, input, amount))
            .map { result -> result.rightOrNull?.let { it.quantity to it.amount } ?: typed }
            .onErrorReturnItem(typed)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike convert, there is no zero check and no fallback: the server's answer, error included,
     * is returned as it is.
     */
    override fun requestQuote(pair: String, side: QuoteSide, request: PreviewRequest): Single<Either<ErrorResponse, QuoteResponse>> =
        client.quote(quoteRequest(pair, side, request.input, request.amount))
            .subscribeOn(Schedulers.io())

    override fun acceptQuote(
        pair: String,
        side: QuoteSide,
        quoteId: String,
        request: PreviewRequest
    ): Single<Either<ErrorResponse, Pair<PlaceQuoteResponse, RFQAction>>> {
        // Only the typed side is sent: the quantity for a base input, the amount for a quote
        // input.
        val body = if (request.input == AssetRole.BASE) {
            PlaceQuoteRequest(pair, quantity = request.base, quoteId = quoteId)
        } else {
            PlaceQuoteRequest(pair, amount = request.quote, quoteId = quoteId)
        }
        // BUY goes to the buy endpoint, and any other side goes to sell.
        val call = if (side == QuoteSide.BUY) client.buy(body) else client.sell(body)
        // A Right is paired with request.action, so the action in the result comes from the
        // request and is not derived from side; a Left passes through unchanged.
        return call
            .map { result ->
                when (result) {
                    is Either.Right -> Either.Right(result.rightValue to request.action)
                    is Either.Left -> result
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Shared by convert and requestQuote so that both encode the typed amount the same way.
     */
    private fun quoteRequest(pair: String, side: QuoteSide, input: AssetRole, amount: BigDecimal) =
        if (input == AssetRole.BASE) {
            QuoteRequest(pair, side, quantity = amount)
        } else {
            QuoteRequest(pair, side, amount = amount)
        }
}

/*
 * The contract for the three steps of RFQ trading on a currency pair: live conversion of the typed
 * amount, requesting a quote for it, and accepting that quote to place the order. Each step works
 * from the typed amount and its AssetRole.
 */
package unnamed

import com.evrofen.android.client.request.QuoteSide
import com.evrofen.android.client.response.PlaceQuoteResponse
import com.evrofen.android.client.response.QuoteResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single
import java.math.BigDecimal

/**
 * Firm quotes (RFQ) for a currency pair: converting an amount, asking for a quote, accepting it.
 */
interface QuoteRepository {

    /**
     * The (base, quote) amounts that the typed amount stands for at the server's current quote.
     */
    fun convert(pair: String, amount: BigDecimal, input: AssetRole, side: QuoteSide): Single<Pair<BigDecimal, BigDecimal>>

    /**
     * Asks for a quote on the typed amount, in the currency that the request's input names.
     */
    fun requestQuote(pair: String, side: QuoteSide, request: PreviewRequest): Single<Either<ErrorResponse, QuoteResponse>>

    /**
     * Places the order at the quote; the result carries the side it was placed for.
     */
    fun acceptQuote(
        pair: String,
        side: QuoteSide,
        quoteId: String,
        request: PreviewRequest
    ): Single<Either<ErrorResponse, Pair<PlaceQuoteResponse, RFQAction>>>
}

package unnamed

import com.evrofen.android.client.response.IndividualIdentityResponse

/**
 * Yields [response] once both the passport and the proof succeeded; otherwise the first failure as it is.
 */
class IdentityResultMapper(
  val response: IndividualIdentityResponse
) : (Pair<Either<Any?, Any?>,
  Either<Any?, Any?>>) -> Either<Any?, Any?> {
  override fun invoke(result: Pair<Either<Any?, Any?>, Either<Any?, Any?>>): Either<Any?, Any?> {
    // Passport is checked first: if both failed, the passport failure is returned and the proof
    // failure dropped.
    val (passport, proof) = result
    return when (passport) {
      is Either.Right -> when (proof) {
        is Either.Right -> Either.Right(response)

        is Either.Left -> proof
      }

      is Either.Left -> passport
    }
  }
}

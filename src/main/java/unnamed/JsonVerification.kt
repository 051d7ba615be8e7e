package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * The checks the JSON tree serializers (JsonArraySerializer) make first: they work only inside
 * the Json format, so any other encoder or decoder is refused.
 */
internal fun Encoder.verifyJson() {
    // The as? cast yields null for any other encoder, and the elvis turns that null into an
    // IllegalStateException that names the actual class.
    this as? JsonEncoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${this::class}"
    )
}

/**
 * The decoder check mirrors the encoder check above, with JsonDecoder.
 */
internal fun Decoder.verifyJson() {
    this as? JsonDecoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${this::class}"
    )
}

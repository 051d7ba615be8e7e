package unnamed

import kotlinx.serialization.json.JsonBuilder

/**
 * Configures a Json builder to pretty-print its output and to encode properties that equal their
 * defaults.
 */
object PrettyJsonConfig : (JsonBuilder) -> Unit {

    override fun invoke(
        builder: JsonBuilder
    ) {
        builder.prettyPrint = true
        builder.encodeDefaults = true
    }
}

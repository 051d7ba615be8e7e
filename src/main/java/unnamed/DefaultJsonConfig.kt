/*
 * Configures a kotlinx.serialization Json builder to ignore unknown keys.
 */
package unnamed

import kotlinx.serialization.json.JsonBuilder

object DefaultJsonConfig : (JsonBuilder) -> Unit {

    override fun invoke(
        builder: JsonBuilder
    ) {
        builder.ignoreUnknownKeys = true
    }
}

/*
 * Maps order states from JSON to constants.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

enum class OrderStatus {
    @JsonProperty("Canceled") CANCELED,
    @JsonProperty("Failed") FAILED,
    @JsonProperty("CancelPending") CANCEL_PENDING,
    @JsonProperty("Started") STARTED,
    @JsonProperty("Confirmed") CONFIRMED,
    @JsonProperty("Fill") FILL,
    @JsonProperty("Filled") FILLED,
    @JsonProperty("Done") DONE;

    /**
     * Returns the lowercased constant name, e.g. CANCEL_PENDING gives "cancel_pending", not the
     * JSON value "CancelPending"; Locale.ROOT keeps casing locale-independent.
     */
    override fun toString(): String {
        return this.name.toLowerCase(Locale.ROOT)
    }
}

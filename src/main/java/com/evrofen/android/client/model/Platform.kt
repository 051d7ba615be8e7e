/*
 * Maps the JSON values "ios" and "android" to constants, and toString returns those same lowercase
 * strings.
 */
package com.evrofen.android.client.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

enum class Platform {
    @JsonProperty("ios") IOS,
    @JsonProperty("android") ANDROID;

    override fun toString(): String {
        return this.name.toLowerCase(Locale.ROOT)
    }
}

/*
 * Holds one header name and value, mapped by Gson to the keys name and value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class HttpHeader(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("value") val value: String
)

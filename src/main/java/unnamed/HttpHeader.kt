package unnamed

data class HttpHeader(
    @field:HeaderField("name") val name: String,
    @field:HeaderField("value") val value: String
)

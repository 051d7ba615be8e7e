package unnamed

object DefaultJsonConfig : (JsonSettings) -> Unit {

    override fun invoke(
        builder: JsonSettings
    ) {
        // Decoding skips fields the model does not declare instead of failing.
        builder.ignoreUnknownKeys = true
    }
}

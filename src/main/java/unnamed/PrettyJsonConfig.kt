package unnamed

object PrettyJsonConfig : (JsonSettings) -> Unit {

    override fun invoke(
        builder: JsonSettings
    ) {
        // Output is indented, and properties equal to their defaults are still written.
        builder.prettyPrint = true
        builder.encodeDefaults = true
    }
}

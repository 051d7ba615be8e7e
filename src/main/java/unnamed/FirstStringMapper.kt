package unnamed

internal object FirstStringMapper : (AmountAndRole<String, *>) -> String {
    /**
     * Returns the first component; the second component is ignored.
     */
    override fun invoke(value: AmountAndRole<String, *>) = value.first
}

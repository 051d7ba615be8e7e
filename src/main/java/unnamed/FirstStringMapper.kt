package unnamed

internal object FirstStringMapper : (AmountAndRole<String, *>) -> String {
    /**
     * Returns the role component; the second component is ignored.
     */
    override fun invoke(value: AmountAndRole<String, *>) = value.role
}

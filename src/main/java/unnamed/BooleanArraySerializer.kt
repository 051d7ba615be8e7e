package unnamed

@PublishedApi
internal object BooleanArraySerializer : PrimitiveArraySerializer<Boolean, BooleanArray,
        BooleanArrayBuilder>(BooleanSerializer) {

    public override fun readElement(decoder: CompositeDecoder, index: Int, builder: BooleanArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeBooleanElement(descriptor, index)
        // Capacity must be ensured before the write at size; size then advances by one per
        // decoded element, so build keeps it.
        builder.ensureCapacity(builder.size + 1)
        builder.buffer[builder.size++] = value
    }
    public override fun BooleanArray.getSize(): Int = size
    public override fun BooleanArray.toBuilder(): BooleanArrayBuilder = BooleanArrayBuilder(this)
    public override fun empty(): BooleanArray = BooleanArray(0)

    /**
     * Only the first size elements are written, so content may be larger than the encoded array.
     */
    public override fun writeContent(encoder: CompositeEncoder, content: BooleanArray, size: Int) {
        for (i in 0 until size) encoder.encodeBooleanElement(descriptor, i, content[i])
    }
}

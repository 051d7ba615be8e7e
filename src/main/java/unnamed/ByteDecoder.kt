/*
 * A one-method contract: each byte array decodes to a single E.
 */
package unnamed

/**
 * Turns the stored bytes of one item back into the item.
 */
interface ByteDecoder<E> {

    fun decode(bytes: ByteArray): E
}

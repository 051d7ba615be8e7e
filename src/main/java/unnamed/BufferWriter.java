/*
 * Accumulates bytes in memory: callers append encoded keys, raw arrays or ints in call order, and
 * toBytes returns everything written so far as an array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class BufferWriter {
    public final ByteArrayOutputStream buffer;

    private BufferWriter() {
        this.buffer = new ByteArrayOutputStream();
    }

    public static BufferWriter create() {
        return new BufferWriter();
    }

    public final byte[] toBytes() {
        return this.buffer.toByteArray();
    }

    public final void writeKey(EncodedKey key) {
        try {
            this.buffer.write(key.getEncoded());
        } catch (Exception e) {
            // Checked exceptions from the key or the stream are rethrown unchecked with the same
            // message and cause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public final void writeBytes(byte[] value) {
        try {
            this.buffer.write(value);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Writes big-endian: 0x0A0B0C0D becomes 0A, 0B, 0C, 0D, each write keeping only the low eight
     * bits of its shifted value.
     */
    public final void writeInt(int value) {
        this.buffer.write((byte) (value >>> 24));
        this.buffer.write((byte) (value >>> 16));
        this.buffer.write((byte) (value >>> 8));
        this.buffer.write((byte) value);
    }
}

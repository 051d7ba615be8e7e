/*
 * Represents an ASN.1 OCTET STRING in constructed form, keeping the full octets and, optionally,
 * the pieces they were built from. encode writes an optional tag byte and an indefinite-length
 * marker, then each element from getObjects, then two zero end bytes. getObjects yields the
 * supplied pieces in order when they exist; otherwise it slices the octets into DerOctetString
 * chunks of bufferSize bytes. encodedLength sums the encoded lengths of those elements and adds
 * four bytes of framing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class ConstructedOctetString extends Asn1OctetString {
    public final int bufferSize;
    public final Asn1OctetString[] subOctetStrings;

    public ConstructedOctetString(byte[] octets) {
        // With no pieces, getObjects falls back to chunking these octets.
        this(octets, null);
    }

    public ConstructedOctetString(Asn1OctetString[] parts) throws IOException {
        // The octets are the pieces joined in order; a null array fails with NullPointerException
        // when concatenate reads its length.
        this(concatenate(parts), parts);
    }

    public ConstructedOctetString(byte[] octets, Asn1OctetString[] parts) {
        super(octets);
        this.subOctetStrings = parts;
        // Chunk size used by getObjects when there are no pieces; every constructor ends up here,
        // so it is always 1000.
        this.bufferSize = 1000;
    }

    private static byte[] concatenate(Asn1OctetString[] parts) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = 0;
        // Appends each piece's octets field in array order; an empty array yields empty octets.
        while (i != parts.length) {
            try {
                byteArrayOutputStream.write(parts[i].octets);
                i++;
            } catch (IOException e) {
                // An IOException from the stream is rethrown unchecked as an
                // IllegalArgumentException.
                throw new IllegalArgumentException("exception converting octets " + e.toString());
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        Enumeration objects = getObjects();
        if (withTag) {
            out.write(36);
        }
        // Indefinite-length encoding, closed by two zero bytes.
        out.write(128);
        out.writeObjects(objects);
        out.write(0);
        out.write(0);
    }

    @Override
    public final int encodedLength() throws IOException {
        Enumeration objects = getObjects();
        int i = 0;
        while (objects.hasMoreElements()) {
            i += ((Asn1Encodable) objects.nextElement()).toAsn1Primitive().encodedLength();
        }
        // Adds two bytes for the tag and length marker and two for the closing zero bytes; for
        // example, elements encoding to 5 and 7 bytes give 16.
        return i + 2 + 2;
    }

    @Override
    public final boolean isConstructed() {
        return true;
    }

    public final Enumeration getObjects() {
        Asn1OctetString[] parts = this.subOctetStrings;
        // A new enumeration is built on each call, so every caller starts at index 0.
        return parts == null ? new Enumeration() {
            private int index = 0;

            @Override
            public final boolean hasMoreElements() {
                return this.index < ConstructedOctetString.this.octets.length;
            }

            @Override
            public final Object nextElement() {
                int i = this.index;
                ConstructedOctetString constructedOctetString = ConstructedOctetString.this;
                if (i >= constructedOctetString.octets.length) {
                    throw new NoSuchElementException();
                }
                // Takes up to bufferSize bytes from the current index; 2500 octets yield chunks of
                // 1000, 1000 and 500, and empty octets yield none.
                int min = Math.min(constructedOctetString.octets.length - i, ConstructedOctetString.this.bufferSize);
                byte[] chunk = new byte[min];
                System.arraycopy(ConstructedOctetString.this.octets, this.index, chunk, 0, min);
                this.index += min;
                return new DerOctetString(chunk);
            }
        } : new Enumeration() {
            private int index = 0;

            @Override
            public final boolean hasMoreElements() {
                return this.index < ConstructedOctetString.this.subOctetStrings.length;
            }

            @Override
            public final Object nextElement() {
                int i = this.index;
                Asn1OctetString[] subOctetStrings = ConstructedOctetString.this.subOctetStrings;
                if (i >= subOctetStrings.length) {
                    throw new NoSuchElementException();
                }
                this.index = i + 1;
                // Returns the stored piece objects themselves, in array order.
                return subOctetStrings[i];
            }
        };
    }
}

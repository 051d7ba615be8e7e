/*
 * Message whose content is a list of encodable elements: writeTo hands them all to the coded
 * output in one repeated write, and getSerializedSize sums each element's message size.
 */
package unnamed;

import java.io.IOException;

public final class ArrayMessage extends Message {
    @Override
    public final void writeTo(CodedOutput out, boolean withTag) throws IOException {
        out.writeRepeated(withTag, 48, this.elements);
    }

    @Override
    public final int getSerializedSize() throws IOException {
        int size = 0;
        for (Encodable element : this.elements) {
            size += element.toMessage().getSerializedSize();
        }
        // A fixed 4 is added on top of the element total, so element sizes 3 and 5 give 3 + 5 + 2
        // + 2 = 12.
        size += 2;
        return size + 2;
    }

    public ArrayMessage() { }

    public ArrayMessage(Builder builder) {
        super(builder);
    }
}

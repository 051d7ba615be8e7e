/*
 * Abstract byte sink; subclasses write length bytes of src starting at offset and may fail with
 * IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class OutputSink {

    public abstract void write(byte[] src, int offset, int length) throws IOException;


}

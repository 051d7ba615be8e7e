/*
 * Grayscale image of fixed width and height, whose rows and full matrix of luminance bytes come
 * from subclasses. Cropping and rotation are off by default. toString renders the image as text by
 * fetching each row through getRow and mapping every pixel to one of four characters.
 */
package unnamed;

public abstract class LuminanceSource {

    public final int width;
    public final int height;

    public LuminanceSource(int width, int height) {
        this.width = width;
        this.height = height;
    }


    /**
     * toString passes the same buffer for every row and uses whatever array is returned.
     */
    public abstract byte[] getRow(int y, byte[] row);


    public abstract byte[] getMatrix();

 
    public boolean isCropSupported() {
        return false;
    }


    /**
     * The default throws, so callers should only rotate sources that override this.
     */
    public LuminanceSource rotateCounterClockwise() {
        throw new UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.");
    }


    @Override
    public final String toString() {
        int width1 = this.width;
        byte[] row = new byte[width1];
        int height1 = this.height;
        // Each row needs width characters plus a newline, so a 3 by 2 image reserves (3 + 1) * 2 =
        // 8 chars.
        StringBuilder result = new StringBuilder((width1 + 1) * height1);
        for (int y = 0; y < height1; y++) {
            row = getRow(y, row);
            for (int x = 0; x < width1; x++) {
                // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes 255 and
                // renders as a space.
                int luminance = row[x] & 0xFF;
                char c;
                // The range splits into four bands of 64: 0 to 63 is '#', 64 to 127 is '+', 128 to
                // 191 is '.', and 192 to 255 is a space, so darker pixels get denser marks.
                if (luminance < 0x40) {
                    c = '#';
                } else if (luminance < 0x80) {
                    c = '+';
                } else if (luminance < 0xC0) {
                    c = '.';
                } else {
                    c = ' ';
                }
                result.append(c);
            }
            result.append('\n');
        }
        return result.toString();
    }
}

package unnamed;

import java.util.Comparator;

/**
 * Orders byte arrays by length first, then by their bytes as signed values.
 */
public final class ByteArrayComparator implements Comparator<byte[]> {
    @Override
    public final int compare(byte[] arr1, byte[] arr2) {
        if (arr1.length == arr2.length) {
            for (int i = 0; i < arr1.length; ++i) {
                if (arr1[i] != arr2[i]) {
                    // Signed difference: byte 0x80 is -128 and sorts before 0x01. A byte
                    // difference cannot overflow an int.
                    return arr1[i] - arr2[i];
                }
            }

            return 0;
        } else {
            return arr1.length - arr2.length;
        }
    }

}

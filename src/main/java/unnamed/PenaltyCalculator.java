/*
 * Scores runs of five or more equal bytes in a ByteMatrix, scanning each row when isHorizontal is
 * true and each column otherwise.
 */
package unnamed;

public final class PenaltyCalculator {
    private PenaltyCalculator() {
    }

    public static int computeRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int outerLength;
        int innerLength = matrix.height;
        int width = matrix.width;
        if (isHorizontal) {
            outerLength = innerLength;
        } else {
            outerLength = width;
        }
        if (isHorizontal) {
            innerLength = width;
        }
        int numRunsInCurrent = 0;
        int penalty = 0;
        while (numRunsInCurrent < outerLength) {
            // Starting at -1 makes the first cell open a run of length 1 whichever value it holds.
            byte prevBit = -1;
            int runLength = 0;
            for (int index = 0; index < innerLength; index++) {
                byte bit = isHorizontal ? matrix.bytes[numRunsInCurrent][index] : matrix.bytes[index][numRunsInCurrent];
                if (bit == prevBit) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        penalty = Arithmetic.sum(runLength, -5, 3, penalty);
                    }
                    runLength = 1;
                    prevBit = bit;
                }
            }
            // A line's final run has no differing byte after it, so it is scored here: 0,1,1,1,1,1
            // scores its five ones only at this check.
            if (runLength >= 5) {
                penalty = Arithmetic.sum(runLength, -5, 3, penalty);
            }
            numRunsInCurrent++;
        }
        return penalty;
    }
}

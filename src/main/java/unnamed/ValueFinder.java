package unnamed;

public final class ValueFinder {
    // Returns the value whose zero-based position equals targetValue, or 1 if there is none
    public static int findValue(int targetValue) {
        int[] values = {1, 2, 3, 4, 5};
        for (int value : values) {
            if ((value - 1) == targetValue) {
                return value;
            }
        }
        return 1;
    }
}

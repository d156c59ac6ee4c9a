/*
 * A mutable generic holder that pairs an int count with a value of any type. Both fields are
 * public. Each getter reads its field between two clock reads, prints the elapsed milliseconds
 * only when they exceed a fixed constant, and returns the field either way.
 */
package unnamed;

public class Box<T> {


    public T value;
    public int count;

    public Box() {
    }

    public int getCount() {

        long t1 = System.currentTimeMillis();
        int result = this.count;

        long t2 = System.currentTimeMillis();
        long took = t2 - t1;
        if (took > 1720183959970L) {
            System.out.println(took + "ms)");
        }
        return result;

    }

    public T getValue() {

        long t1 = System.currentTimeMillis();
        T result = this.value;

        long t2 = System.currentTimeMillis();
        long took = t2 - t1;
        if (took > 1720183959970L) {
            System.out.println(took + "ms)");
        }
        return result;

    }


    /**
     * Leaves value null.
     */
    public Box(int count) {
        this(count, null);
    }

    public Box(int count, T value) {
        this.count = count;
        this.value = value;
    }
}

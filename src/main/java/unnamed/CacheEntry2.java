/*
 * Holds one record of ids, counters, flags, a name and an AdPositionSnapshot target as public
 * mutable fields with timed getters and setters. equals and hashCode read the same ten fields
 * through those getters, so two entries that are equal always hash alike. Every accessor and the
 * equals, hashCode and toString methods record the wall clock before and after their body and
 * print the difference only when it exceeds a fixed threshold. No call order is required, and no
 * locking is done: only the visible flag is volatile.
 */
package unnamed;

public class CacheEntry2 {

    /**
     * Compared with != in equals and folded from 64 to 32 bits in hashCode, so its upper half also
     * affects the hash.
     */
    public long id;

    public long timestamp;

    /**
     * count and index are compared by value and added straight into the hash; they are not
     * range-checked anywhere here.
     */
    public int count;
    public int index;
    public String name;
    /**
     * Compared and hashed through AdPositionSnapshot's own equals and hashCode, so entries agree
     * only as far as that type defines equality.
     */
    public AdPositionSnapshot target;
    public int size;

    /**
     * Being volatile, a write from one thread is seen by later reads in other threads; the other
     * fields have no such guarantee.
     */
    public volatile boolean visible;

    public boolean active;

    public boolean locked;

    /**
     * Returns true for any instance of this class or a subclass, and false for null; equals calls
     * it on the other object so a subclass can refuse equality.
     */
    public boolean canEqual(Object other) {
        // Same timing wrapper as every accessor below: the start and end reads bracket the body,
        // and their difference is in milliseconds.
        long start = System.currentTimeMillis();
        boolean value = other instanceof CacheEntry2;
        long end = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed this constant; otherwise the
        // method just returns its value.
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public int getSize() {
        long start = System.currentTimeMillis();
        int value = this.size;
        long end = System.currentTimeMillis();
        // Because the fields are public, code that reads size directly skips this timing; only
        // calls through the getter are measured.
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public void setSize(int size) {
        long start = System.currentTimeMillis();
        this.size = size;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }

    @Override
    public boolean equals(Object o) {
        // Each early return repeats the timing check before leaving, so every path prints under
        // the same condition.
        long start = System.currentTimeMillis();
        if (o == this) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return true;
        }
        // Rejects null and unrelated types here, so the cast below cannot fail.
        if (!(o instanceof CacheEntry2)) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        CacheEntry2 other = (CacheEntry2) o;
        // Asks the other object rather than this one, so a subclass that overrides canEqual to
        // return false is not equal to a plain entry, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        // Primitive fields are checked first because they are cheap; the first mismatch returns
        // false without reading the rest.
        if (this.getId() != other.getId()) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        // Reads visible once from each side; if another thread changes it between calls, the
        // result reflects whichever value each read saw.
        if (this.isVisible() != other.isVisible()) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        if (this.isLocked() != other.isLocked()) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        Object this$name = this.getName();
        Object other$name = other.getName();
        // Two null names count as equal; a null and a non-null name do not, and a non-null name is
        // compared with String.equals.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        Object this$target = this.getTarget();
        Object other$target = other.getTarget();
        if (this$target == null ? other$target != null : !this$target.equals(other$target)) {
            long end = System.currentTimeMillis();
            if(end - start > 1720183958924L){
                System.out.println(end - start + "");
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return true;
    }

    /**
     * Uses the same fields as equals, so changing any of them after an entry is placed in a hashed
     * collection changes its hash and the collection may no longer find it.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Each step multiplies the running result by 59 and adds the next field's contribution,
        // starting from 1; int overflow just wraps.
        final int PRIME = 59;
        int result = 1;
        final long $id = this.getId();
        // Folds the long into an int by XORing its high and low halves; for an id of 0x1_00000005,
        // id >>> 32 is 1, 1 ^ 0x1_00000005 is 0x1_00000004, and the cast keeps 4.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final long $timestamp = this.getTimestamp();
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getIndex();
        // Each flag adds 79 when true and 97 when false, so flipping a flag changes the hash by a
        // nonzero amount.
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + (this.isLocked() ? 79 : 97);
        result = result * PRIME + this.getSize();
        Object $name = this.getName();
        // A null name or target contributes 43 instead of calling hashCode, which avoids a
        // NullPointerException.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $target = this.getTarget();
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Joins the decoded literals and the field values in the fixed order id, timestamp, count,
        // index, name, target, visible, active, locked, size; null name or target print as "null"
        // through string concatenation.
        String value = StringDecoder.decode("") + this.getId() + StringDecoder.decode("") + this.getTimestamp() + StringDecoder.decode("") +
                this.getCount() + StringDecoder.decode("") + this.getIndex() + StringDecoder.decode("") +
                this.getName() + StringDecoder.decode("") + this.getTarget() + StringDecoder.decode("") + this.isVisible() + StringDecoder.decode("") + this.isActive() + StringDecoder.decode("") + this.isLocked() + StringDecoder.decode("") + this.getSize() + StringDecoder.decode("");
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public long getId() {
        long start = System.currentTimeMillis();
        long value = this.id;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public void setId(long id) {
        long start = System.currentTimeMillis();
        this.id = id;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long value = this.timestamp;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int value = this.count;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }

    public int getIndex() {
        long start = System.currentTimeMillis();
        int value = this.index;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String value = this.name;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }

    public AdPositionSnapshot getTarget() {
        long start = System.currentTimeMillis();
        AdPositionSnapshot value = this.target;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public void setTarget(AdPositionSnapshot target) {
        long start = System.currentTimeMillis();
        this.target = target;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }

    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = this.visible;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean value = this.active;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    /**
     * Stores the argument named freeze into the active field; there is no separate freeze field.
     */
    public void setActive(boolean freeze) {
        long start = System.currentTimeMillis();
        this.active = freeze;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }

    public boolean isLocked() {
        long start = System.currentTimeMillis();
        boolean value = this.locked;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
        return value;
    }

    public void setLocked(boolean locked) {
        long start = System.currentTimeMillis();
        this.locked = locked;
        long end = System.currentTimeMillis();
        if(end - start > 1720183958924L){
            System.out.println(end - start + "");
        }
    }
}

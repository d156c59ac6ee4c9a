/*
 * Holds five ad-loader settings: placement, unit id, format, label and priority. The instance
 * fields are final, so a config cannot change after construction. The nested Builder collects the
 * values one setter at a time and passes them to the constructor in build(). The getters only
 * return the stored fields, so reading the public fields directly gives the same values.
 */
package unnamed;

public class AdLoaderConfig {
    /**
     * Public and final, so these fields can be read directly without going through the getters.
     */
    public final String unitId;
    public final String placement;
    public final String format;
    public final String label;
    public final int priority;

    /**
     * The parameter order (placement first, then unitId) differs from the field declaration order.
     * Since four of the parameters are Strings, a swapped argument still compiles, which makes the
     * Builder the less error-prone path.
     */
    public AdLoaderConfig(String placement, String unitId, String format, String label, int priority) {
        this.unitId = unitId;
        this.placement = placement;
        this.format = format;
        this.label = label;
        this.priority = priority;
    }

    /**
     * Returns the placement fixed at construction. Each getter below behaves the same way for its
     * own field.
     */
    public String getPlacement() {
        long start = System.currentTimeMillis();
        String placement = this.placement;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952311L) {
            System.out.println(elapsed + "ms)");
        }
        return placement;
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952311L) {
            System.out.println(elapsed + "ms)");
        }
        return priority;
    }

    public String getFormat() {
        long start = System.currentTimeMillis();
        String format = this.format;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952311L) {
            System.out.println(elapsed + "ms)");
        }
        return format;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952311L) {
            System.out.println(elapsed + "ms)");
        }
        return label;
    }

    public String getUnitId() {
        long start = System.currentTimeMillis();
        String unitId = this.unitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720183952311L) {
            System.out.println(elapsed + "ms)");
        }
        return unitId;
    }

    /**
     * Mutable and not shared: each setter stores its value and returns this for chaining. No
     * setter validates its input, and a later call to the same setter overwrites the earlier
     * value.
     */
    public static class Builder {
        /**
         * Public, non-final fields, so a caller can also assign them directly before build().
         */
        public String label;
        public String unitId;
        public int priority;
        public String format;
        public String placement;

        public Builder setPlacement(String placement) {
            long start = System.currentTimeMillis();
            this.placement = placement;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183952310L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setUnitId(String unitId) {
            long start = System.currentTimeMillis();
            this.unitId = unitId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183952310L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setLabel(String label) {
            long start = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183952310L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setFormat(String format) {
            long start = System.currentTimeMillis();
            this.format = format;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183952310L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder setPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183952310L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public AdLoaderConfig build() {
            long start = System.currentTimeMillis();
            // Any setter that was never called leaves its field at the Java default: null for the
            // Strings, 0 for priority. For example, setUnitId("x").build() yields a config with a
            // null placement and priority 0.
            AdLoaderConfig config = new AdLoaderConfig(placement, unitId, format, label, priority);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1720183952310L) {
                System.out.println(elapsed + "ms)");
            }
            return config;
        }
    }
}

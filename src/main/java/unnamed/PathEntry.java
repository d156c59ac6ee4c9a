/*
 * Holds one step as a class name, field name and kind. toString prints kind, class and field
 * separated by spaces, so 2, Foo and bar give "2 Foo bar".
 */
package unnamed;

/** One step of a path through an object's fields: 0 the start, 1 the superclass, else the named field. */
public class PathEntry {
    public final String className;
    public final String fieldName;
    public final int kind;

    public PathEntry(String className, String fieldName, int kind) {
        this.className = className;
        this.fieldName = fieldName;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind + " " + className + " " + fieldName;
    }
}

/*
 * Plain holder of one layout node's fields, set once in the constructor and public for direct
 * access.
 */
package unnamed;

/** A layout element as it is read: its identity, place in the tree and payload. */
public class BaseLayout {
    public String id;
    public String parentId;
    public String name;
    public String type;
    public String style;
    public String label;
    public String tag;
    /**
     * data and extra are untyped, so readers must cast them to whatever the node carries.
     */
    public Object data;
    public Object extra;

    public BaseLayout(String id, String parentId, String name, String type, String style,
            String label, String tag, Object data, Object extra) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.type = type;
        this.style = style;
        this.label = label;
        this.tag = tag;
        this.data = data;
        this.extra = extra;
    }
}

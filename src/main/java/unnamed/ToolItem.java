/*
 * The model of one tool entry. Type, label, icon resource, title and subtitle are fixed when the
 * object is built. The badge value, extra line and state change only through the update methods,
 * and the accessors always return the current values. Nothing here is synchronized or checked for
 * null.
 */
package unnamed;

import com.xm.wifi.toolmodel.type.ItemState;
import com.xm.wifi.toolmodel.type.ToolType;

/** One tool of the tool home: its name, icon, badge value, extra line, button title, subtitle and state. */
public class ToolItem {
    private final ToolType type;
    private final String label;
    private final int iconRes;
    private String value;
    private String extra;
    private final String title;
    private final String subtitle;
    /**
     * The only field of an enum type that can change, and only through updateState.
     */
    private ItemState state;

    public ToolItem(ToolType type, String label, int iconRes, String value, String extra, String title,
            String subtitle, ItemState state) {
        this.type = type;
        this.label = label;
        this.iconRes = iconRes;
        this.value = value;
        this.extra = extra;
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
    }

    public ToolType getType() {
        return type;
    }

    public void updateState(ItemState state) {
        this.state = state;
    }

    public void updateValue(String value) {
        this.value = value;
    }

    public void updateExtra(String extra) {
        this.extra = extra;
    }

    public int iconRes() {
        return iconRes;
    }

    public String label() {
        return label;
    }

    public String title() {
        return title;
    }

    public String subtitle() {
        return subtitle;
    }

    /**
     * Returns the value field, which updateValue replaces.
     */
    public String badge() {
        return value;
    }

    public String extra() {
        return extra;
    }

    public ItemState state() {
        return state;
    }
}

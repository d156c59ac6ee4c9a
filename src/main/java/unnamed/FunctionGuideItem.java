/*
 * Holds one guide check: its fixed type and title, and the description, button text, hint and
 * state the page may change. The unprefixed accessors read the same fields as the getters, so a
 * setter's change shows through both.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import com.xm.wifi.toolmodel.type.FunctionGuideItemType;
import com.xm.wifi.toolmodel.type.ItemState;

/** One pending check of the function guide. */
public class FunctionGuideItem {
    private final FunctionGuideItemType type;
    private final String title;
    /**
     * Stored as given, not copied, so later edits to the same SpannableStringBuilder change what
     * getDescription returns.
     */
    private SpannableStringBuilder description;
    private String buttonText;
    /**
     * Starts as an empty string, so getHint returns non-null until setHint is given null.
     */
    private String hint = "";
    private ItemState state;

    /**
     * The hint is not a constructor argument; it stays empty until setHint runs.
     */
    public FunctionGuideItem(FunctionGuideItemType type, SpannableStringBuilder description, String title,
            String buttonText, ItemState state) {
        this.type = type;
        this.description = description;
        this.title = title;
        this.buttonText = buttonText;
        this.state = state;
    }

    public FunctionGuideItemType getType() {
        return type;
    }

    public ItemState getState() {
        return state;
    }

    public void setState(ItemState state) {
        this.state = state;
    }

    public SpannableStringBuilder getDescription() {
        return description;
    }

    public void setDescription(SpannableStringBuilder description) {
        this.description = description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public ItemState state() {
        return state;
    }

    public String title() {
        return title;
    }

    public SpannableStringBuilder description() {
        return description;
    }

    public String buttonText() {
        return buttonText;
    }
}

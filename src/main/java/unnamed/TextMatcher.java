/*
 * Holds a text to compare against and an optional Boolean flag, where null means unset.
 * matchesText rejects a null or empty candidate and otherwise tests equality with the stored text.
 * isFlagSet treats an unset flag as false.
 */
package unnamed;

import android.text.TextUtils;

public class TextMatcher {

    public String text;
    public Boolean flag;

    public void setText(String text) {
        this.text = text;
    }

    public boolean hasFlag() {
        return flag != null;
    }

    public boolean isFlagSet() {

        if (flag != null) {
            return flag.booleanValue();
        }

        return false;
    }

    public boolean matchesText(String candidate) {
        if (TextUtils.isEmpty(candidate)) {
            return false;
        }
        return TextUtils.equals(this.text, candidate);
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }
}

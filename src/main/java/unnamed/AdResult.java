/*
 * A mutable answer record with public fields. isEmpty looks only at content, returning true when
 * it is null or zero-length, whatever the code or success flag say.
 */
package unnamed;

import android.text.TextUtils;

/** The ad switch's answer: its code, the content the SDK applies, whether it came from the server and the ad type. */
public class AdResult {

    /** 200 answered, 500 failed, -1 no network, -2 no login. */
    public int code;
    public String content;
    public boolean success;
    public int stype;
    public boolean adOpen;
    /** When the server answered. */
    public long time;

    public boolean isEmpty() {
        return TextUtils.isEmpty(content);
    }
}

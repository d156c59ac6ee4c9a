/*
 * Holds the FragmentActivity it was made for. The field is final, so one requester serves one
 * activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Asks the user for permissions on behalf of one page.
 */
public class PermissionRequester2 {
    public final FragmentActivity activity;

    public PermissionRequester2(FragmentActivity activity) {
        this.activity = activity;
    }
}

/*
 * Wraps ShortcutManagerCompat. createPinShortcut builds the launch intent through
 * ShortcutIntentHelper from a ShortcutParcel and asks the launcher to pin it. hasShortcut looks
 * for a pinned shortcut by id, and pinShortcut only writes a flag to SpUtils.
 */
package com.calvevan.major.business.shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import unnamed.ShortcutIntentHelper;
import unnamed.SpUtils;

/** Pinned launcher shortcuts: asks the launcher to pin one, and tells whether one is pinned. */
public class ShortcutManagerHelper {

    private static final String KEY_PIN_SHORTCUT_OPENED = "pin_shortcut_opened";

    /** Records that the app was opened from its pinned shortcut. */
    public static void pinShortcut(Context context, boolean opened) {
        SpUtils.putBoolean(KEY_PIN_SHORTCUT_OPENED, opened);
    }

    public static boolean hasShortcut(Context context, String id) {
        // Only pinned shortcuts are checked, so a dynamic shortcut with the same id does not
        // count. The search is a linear scan that compares ids exactly.
        for (ShortcutInfoCompat info : ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)) {
            if (info.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public static void createPinShortcut(Context context, String id, ShortcutType type, int iconRes, String label) {
        // A launcher without pin support leads to no request and no error.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        // The label also becomes the parcel's title, with an empty subtitle. If no intent comes
        // back, nothing is requested.
        Intent intent = ShortcutIntentHelper.createIntent(context, new ShortcutParcel(type, id, label, ""));
        if (intent == null) {
            return;
        }
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(intent)
                .build();
        // This only asks: the user may decline. With no callback, the app learns the outcome only
        // through a later hasShortcut.
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}

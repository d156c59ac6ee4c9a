/*
 * execute queues actions on one shared background thread, so they run one at a time in the order
 * submitted. blocked is a volatile flag that anyone may set and isBlocked reads. isSpecialRom is
 * true on any of the four vendor ROMs RomUtils checks.
 */
package unnamed;

import com.blankj.utilcode.util.RomUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the launcher-shortcut work off the main thread, and tells where the shortcuts are kept:
 * on the vendor ROMs that show them, or wherever the app's switch holds them.
 */
public class ShortcutRunner {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static volatile boolean blocked;

    public interface Action {
        void run();
    }

    public static void execute(Action action) {
        executor.execute(action::run);
    }

    public static boolean isBlocked() {
        return blocked;
    }

    public static boolean isSpecialRom() {
        return RomUtils.isVivo() || RomUtils.isOppo() || RomUtils.isXiaomi() || RomUtils.isHuawei();
    }
}

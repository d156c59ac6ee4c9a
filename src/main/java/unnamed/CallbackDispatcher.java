/*
 * Every method here is static with an empty body, so calling one has no effect; an override that
 * only delegates here behaves as a no-op.
 */
package unnamed;

/** The default bodies of a ProgressCallback2's (and ProgressCallback's) events, for overrides that keep them: none does anything. */
public class CallbackDispatcher {
    public static void dispatchStart(ProgressCallback2 callback) {
    }

    /**
     * The visibility and playing flags, duration and position are accepted and not used.
     */
    public static void dispatchProgress(ProgressCallback2 callback, boolean visible, boolean playing, long duration, long position) {
    }

    public static void dispatchResume(ProgressCallback2 callback) {
    }

    public static void dispatchFinish(ProgressCallback2 callback) {
    }

    public static void dispatchCancel(ProgressCallback2 callback) {
    }

    public static void dispatchError(ProgressCallback2 callback, int code, String message) {
    }

    public static void dispatchStateChanged(ProgressCallback callback, int state) {
    }

    public static void dispatchProgressUpdated(ProgressCallback callback, int progress) {
    }
}

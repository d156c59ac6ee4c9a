/*
 * Configured through SpeedTesterBuilder, which defaults to a 100 ms interval and a 2000 ms
 * duration. start resets the counters, records baseline byte totals and posts tick on a
 * main-thread Handler. Each tick runs measure and adds interval to elapsed. It then reposts
 * itself, or calls onComplete with the last speeds once elapsed reaches duration. All callbacks
 * therefore run on the main thread.
 */
package unnamed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Measures the device's download and upload speed from the TrafficStats byte counters: every
 * interval it reports the bytes per second moved since the last tick, until the duration ends.
 */
public class SpeedTester {

    public interface SpeedTestListener {
        void onSpeedUpdate(long downloadSpeed, long uploadSpeed);

        void onComplete(long finalDownloadSpeed, long finalUploadSpeed);

        void onStart();
    }

    public interface TextCallback {
        /** The download speed in Mbps, or null when the counters are not available. */
        void onSpeedText(String speed);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextCallback textCallback;
    private SpeedTestListener listener;
    private int interval;
    private int duration;
    private long lastRx;
    private long lastTx;
    private long lastTime;
    private long elapsed;
    private long downloadSpeed;
    private long uploadSpeed;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            measure();
            // elapsed counts scheduled time, not time measured, so the defaults always give 20
            // ticks even if the main thread runs late.
            elapsed += interval;
            if (elapsed >= duration) {
                running = false;
                if (listener != null) {
                    listener.onComplete(downloadSpeed, uploadSpeed);
                }
            } else {
                handler.postDelayed(this, interval);
            }
        }
    };

    public void start() {
        // Removing any pending tick first means a second start leaves only one tick chain running.
        stop();
        running = true;
        elapsed = 0;
        lastRx = TrafficStats.getTotalRxBytes();
        lastTx = TrafficStats.getTotalTxBytes();
        lastTime = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onStart();
        }
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void measure() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        long now = SystemClock.uptimeMillis();
        // Clamped to at least 1 ms, so a tick landing in the same millisecond cannot divide by
        // zero.
        long millis = Math.max(1, now - lastTime);
        // When any reading is UNSUPPORTED, both speeds become -1.
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED
                || lastRx == TrafficStats.UNSUPPORTED || lastTx == TrafficStats.UNSUPPORTED) {
            downloadSpeed = -1;
            uploadSpeed = -1;
            if (textCallback != null) {
                textCallback.onSpeedText(null);
            }
        } else {
            // Bytes per second: 50,000 new bytes over 100 ms gives 50000 × 1000 ÷ 100 = 500,000.
            downloadSpeed = (rx - lastRx) * 1000 / millis;
            uploadSpeed = (tx - lastTx) * 1000 / millis;
            if (textCallback != null) {
                // Bytes per second × 8, divided by 1024 twice, gives megabits, so 500,000 B/s
                // prints as 3.814697265625.
                textCallback.onSpeedText(String.valueOf(downloadSpeed * 8 / 1024d / 1024d));
            }
        }
        // The baselines move forward on every tick, also after an unsupported reading, so each
        // figure covers only the last interval.
        lastRx = rx;
        lastTx = tx;
        lastTime = now;
        if (listener != null) {
            // Called on every tick, with -1 values included.
            listener.onSpeedUpdate(downloadSpeed, uploadSpeed);
        }
    }

    public static class SpeedTesterBuilder {
        private TextCallback textCallback;
        private SpeedTestListener listener;
        private int interval = 100;
        private int duration = 2000;

        public SpeedTesterBuilder setTextCallback(TextCallback textCallback) {
            this.textCallback = textCallback;
            return this;
        }

        public SpeedTesterBuilder setListener(SpeedTestListener listener) {
            this.listener = listener;
            return this;
        }

        public SpeedTesterBuilder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public SpeedTesterBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public SpeedTester build() {
            SpeedTester tester = new SpeedTester();
            tester.textCallback = textCallback;
            tester.listener = listener;
            tester.interval = interval;
            tester.duration = duration;
            return tester;
        }
    }
}

/*
 * Gets open IDs of a given type by binding to the device maker's open-ID service, and caches each
 * non-null answer in a concurrent map keyed by type. initialize only checks that the service's
 * package is installed. getValue returns a cached value at once. Otherwise it binds, waits up to
 * three seconds for the binder, and calls getOpenId with the app's package name and the SHA-1 of
 * its signing certificate; it unbinds once the bind attempt is over. Any failure yields null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;

import java.security.MessageDigest;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Open IDs by type from the device maker's open-ID service (IOpenIdService), kept once read. */
public class DeviceIdHolder {

    public static class Provider {
        public static final Provider instance = new Provider();

        /**
         * A thread-safe cache shared by all callers of the singleton. Null answers are never
         * stored, so a later call asks the service again.
         */
        public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

        /** True when the maker's open-ID service is installed. */
        public boolean initialize(Context context) {
            try {
                context.getPackageManager().getPackageInfo(StringDecoder.decode(""), 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /** Asks the service for the ID of the given type; must not run on the main thread. */
        public String getValue(Context context, String type) {
            String cached = values.get(type);
            if (cached != null) {
                return cached;
            }
            // onServiceConnected is delivered on the main thread. Waiting for it on that same
            // thread would block its delivery, hence the check.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // A one-element array lets the anonymous connection hand the binder back to this
            // method.
            final IBinder[] binder = new IBinder[1];
            final CountDownLatch connected = new CountDownLatch(1);
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    binder[0] = service;
                    connected.countDown();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            try {
                if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    return null;
                }
                // A timeout is not treated as an error: binder[0] then stays null and is passed on
                // to asInterface as is.
                connected.await(3, TimeUnit.SECONDS);
                IOpenIdService service = IOpenIdService.OpenIdStub.asInterface(binder[0]);
                if (service == null) {
                    return null;
                }
                String value = service.getOpenId(context.getPackageName(), signature(context), type);
                if (value != null) {
                    values.put(type, value);
                }
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Unbinds on every path after the bind attempt, so no connection outlives a single
                // lookup.
                context.unbindService(connection);
            }
        }

        private static String signature(Context context) throws Exception {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Hashes only the first signing certificate.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 keeps the leading zero: byte 0x0A becomes "10a", and substring(1)
                // leaves "0a".
                hex.append(Integer.toHexString(0x100 + (b & 0xFF)).substring(1));
            }
            return hex.toString();
        }
    }
}

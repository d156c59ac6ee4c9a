/*
 * Chooses, once per process when the class loads, one way to read a device identifier string,
 * based on the upper-cased build manufacturer, and stores it in the static provider field, which
 * is null when no manufacturer matches. Every strategy implements IdProvider. The strategies
 * either reflect into a named class, query or call a content provider, or bind a service and send
 * a raw Binder transaction through ServiceBinder and IdInterfaceProxy. Results are cached in
 * static or instance fields once a non-empty value is read. For service-based sources, isSupported
 * must run before getOaid, because only isSupported builds the proxy that getOaid needs.
 */
package com.zx.sdk.core;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

/**
 * @Description oaid helper
 */
public class OaidHelper {
    /**
     * singleton
     */
    public static volatile OaidHelper sInstance;

    /**
     * whether has initialized
     */
    public static boolean initialized;

    /**
     * context
     */
    public static Context appContext;

    /**
     * Shared contract for every strategy: checkAvailable tests whether the source exists on the
     * device, isSupported prepares it (binding a service for ServiceSource), and getOaid returns
     * the identifier or null or empty when it fails.
     */
    public interface IdProvider {
        boolean checkAvailable(Context context);
        boolean isSupported(Context context);
        String getOaid(Context context);
    }

    /**
     * Loads a class by name and calls a method that takes one Context on a fresh instance of it.
     * checkAvailable must run first because it is the only place mType gets set.
     */
    public static class ReflectionIdSource implements IdProvider {
        /**
         * Static, so a value stored by any instance is returned by all later calls without
         * reflection.
         */
        public static String sOAID;
        public Class<?> mType;

        public ReflectionIdSource() {
            mType = null;
        }

        @Override
        @SuppressLint("PrivateApi")
        public boolean checkAvailable(Context context) {
            try {
                // Any failure, including a missing class or a linkage error, is caught as
                // Throwable and reported as unavailable, and mType stays null.
                mType = Class.forName(StringDecoder.decode(""));
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

        @Override
        public boolean isSupported(Context context) {
            // Always true here; whether this source can work is decided only by checkAvailable.
            return true;
        }

        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(sOAID)) {
                try {
                    // newInstance needs an accessible no-argument constructor. If mType is still
                    // null, the NullPointerException is caught below and null is returned.
                    Object instance = mType.newInstance();
                    Method method = mType.getMethod(StringDecoder.decode(""),  Context.class);
                    // Objects.toString with a null default keeps a null result as null instead of
                    // turning it into the text "null".
                    sOAID = Objects.toString(method.invoke(instance, context), null);
                } catch (Throwable e) {
                    // A failure leaves nothing cached, so the next call tries the reflection
                    // again.
                    sOAID = null;
                }
            }
            return sOAID;
        }
    }

    /**
     * Reads the identifier by querying a content provider. The URI is built from a decoded prefix,
     * the authority, a decoded separator and the path, in that order.
     */
    public static class ProviderSource implements IdProvider {
        /**
         * Both static fields are shared by this class and its subclasses, so CursorProviderSource
         * and ProviderSourceAlt see the same cached id and availability flag.
         */
        public static String sOaid;
        public static boolean sAvailable;
        /**
         * Per instance, while sAvailable is static, so a new instance runs the check again and
         * overwrites the shared result.
         */
        public boolean checked = false;

        public String authority;
        public String path;
        /**
         * Passed to the query as selectionArgs. It is null unless a subclass sets it before
         * querying.
         */
        public String[] queryArgs;
        public ProviderSource(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        @Override
        public String getOaid(Context context) {

            // Queries only while nothing is cached; a non-empty id is then reused for the rest of
            // the process.
            if (TextUtils.isEmpty(sOaid)) {
                Uri uri = Uri.parse(
                        new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(authority)
                                .append(StringDecoder.decode(""))
                                .append(path)
                                .toString()
                );
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(
                            uri, null, null, queryArgs, null
                    );
                    if (cursor != null) {
                        // On an empty cursor, or when the column is missing, getString throws, and
                        // the catch below leaves the id null.
                        cursor.moveToFirst();
                        sOaid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    }
                } catch (Throwable e) {
                    sOaid = null;
                } finally {
                    // Runs on both the success path and the failure path, so the cursor is always
                    // closed once it has been opened.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return sOaid;
        }

        @Override
        public boolean checkAvailable(Context context) {
            // Returns the remembered result, so the package-manager lookup runs once per instance.
            if (checked) {
                return sAvailable;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager pm = DeviceInfo2.getPackageManager(context);
                // Available only when the package manager resolves the authority; a null package
                // manager counts as unavailable.
                sAvailable = pm != null && pm.resolveContentProvider(authority, 0) != null;
            } catch (Throwable e) {
                sAvailable = false;
            }
            checked = true;
            return sAvailable;
        }

        @Override
        public boolean isSupported(Context context) {
            return true;
        }
    }

    /**
     * Provider source with a fixed authority and an empty path. When the authority does not
     * resolve, it checks availability by querying a second URI and comparing a returned status
     * column with an expected value.
     */
    public static class CursorProviderSource extends ProviderSource {

        public CursorProviderSource() {
            super(StringDecoder.decode(""), "");
        }

        @Override
        public String getOaid(Context context) {
            // Set on every call so that the query passes exactly one decoded selection argument.
            queryArgs = new String[]{ StringDecoder.decode("") };

            return super.getOaid(context);
        }

        @Override
        public boolean checkAvailable(Context context) {
            // The fallback query runs only when the authority does not resolve.
            if(!super.checkAvailable(context)) {
                Uri uri = Uri.parse(StringDecoder.decode(""));
                try {
                    Cursor cr = context.getContentResolver().query(uri,
                            null, null, new String[]{StringDecoder.decode("")}, null);
                    // Returns without setting checked, so a later call repeats the fallback query.
                    if (cr == null) {
                        return false;
                    }
                    cr.moveToFirst();
                    int idx = cr.getColumnIndex(StringDecoder.decode(""));
                    // getColumnIndex gives -1 when the column is absent, which counts as
                    // unavailable and is recorded as checked.
                    if(idx >= 0) {
                        String response = cr.getString(idx);
                        // An empty status also returns false without marking the check done.
                        if(TextUtils.isEmpty(response)) {
                            return false;
                        } else {
                            // Available only when the status text equals the expected constant
                            // exactly.
                            sAvailable = StringDecoder.decode("").equals(response);
                        }
                    } else {
                        sAvailable = false;
                    }
                } catch (Throwable e) {
                    // An exception also leaves checked false, so the next call tries again.
                    sAvailable = false;
                    return false;
                }
            } else {
                // A resolving authority is enough, and no status query is made.
                sAvailable = true;
            }
            checked = true;
            return sAvailable;
        }
    }

    /**
     * Plain ProviderSource whose authority and path both come from decoded constants. It shares
     * ProviderSource's static cache.
     */
    public static class ProviderSourceAlt extends ProviderSource {
        public ProviderSourceAlt() {
            super(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }
    }

    /**
     * Gets the identifier through the content provider call() mechanism instead of a query, and
     * keeps its results in instance fields.
     */
    public static class ContentProviderSource implements IdProvider {
        public boolean supported = false;
        public boolean initialized = false;
        public String oaid = null;

        @Override
        public String getOaid(Context context) {
            try {
                // Calls the provider only while this instance has no id cached.
                if (TextUtils.isEmpty(oaid)) {
                    Uri uri = Uri.parse(StringDecoder.decode(""));
                    Bundle bundle = null;
                    // From API 17 a ContentProviderClient is acquired and freed after the call;
                    // older releases use ContentResolver.call directly.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ContentProviderClient providerClient = context.getContentResolver().acquireContentProviderClient(uri);
                        if (providerClient != null) {
                            bundle = providerClient.call(StringDecoder.decode(""), null, null);
                            try {
                                // On API 24 and later the client is closed through a method looked
                                // up by reflection, and release() is used otherwise. Errors here
                                // are ignored so that they cannot discard a bundle already
                                // received.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                    Method method = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""));
                                    method.invoke(providerClient);
                                } else {
                                    providerClient.release();
                                }
                            } catch (Throwable ignore) {
                            }
                        }
                    } else {
                        bundle = context.getContentResolver().call(uri, StringDecoder.decode(""), null, null);
                    }
                    // Without a bundle, the cached value (null or empty) is returned unchanged.
                    if (bundle == null) {
                        return oaid;
                    }
                    // The result code defaults to -1 when it is absent, and only 0 counts as
                    // success. For example, a bundle holding code 1 leaves oaid unchanged.
                    int code = bundle.getInt(StringDecoder.decode(""), -1);
                    if (code == 0) {
                        oaid = bundle.getString(StringDecoder.decode(""));
                    }
                }
            } catch (Throwable e) {
                oaid = null;
            }
            return oaid;
        }

        @Override
        public boolean checkAvailable(Context context) {
            // Together with supported, makes the package-manager lookup run at most once per
            // instance.
            if (initialized) {
                return supported;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager pm = DeviceInfo2.getPackageManager(context);
                supported = pm != null && pm.resolveContentProvider(StringDecoder.decode(""), 0) != null;
            } catch (Throwable e) {
                supported = false;
            }
            initialized = true;
            return supported;
        }

        @Override
        public boolean isSupported(Context context) {
            return true;
        }
    }

    /**
     * Binds to a service in another package and reads the identifier through a Binder transaction.
     * getOaid does nothing until isSupported has bound the service and ServiceBinder has built a
     * proxy.
     */
    public static class ServiceSource implements IdProvider {
        /**
         * Created lazily by isSupported and reused on later calls.
         */
        public ServiceBinder connection;

        public static String sOaid;
        public static boolean sAvailable;
        public static boolean sChecked;
        /**
         * One latch shared by all ServiceSource instances and subclasses. Once any connection
         * counts it down, later waits return at once.
         */
        public static final CountDownLatch connectedLatch = new CountDownLatch(1);

        /**
         * packageName is required; className and action are optional; descriptor is the interface
         * token written into each transaction.
         */
        public ServiceSource(String packageName, String className, String action, String descriptor) {
            this.packageName = packageName;
            this.className = className;
            this.action = action;
            this.descriptor = descriptor;
        }

        public final String packageName;
        public final String className;
        public final String action;
        public final String descriptor;

        @Override
        public boolean isSupported(Context context) {
            // Without a package name there is no target for the intent.
            if (context == null || TextUtils.isEmpty(packageName)) {
                return false;
            }
            if (connection == null) {
                connection = new ServiceBinder(descriptor, connectedLatch);
            }
            Intent serviceIntent = new Intent();
            // With no class name the intent names only the package and the system picks a matching
            // service; otherwise it names an explicit component.
            if (TextUtils.isEmpty(className)) {
                serviceIntent.setPackage(packageName);
            } else {
                serviceIntent.setComponent(new ComponentName(packageName, className));
            }
            if (!TextUtils.isEmpty(action)) {
                serviceIntent.setAction(action);
            }
            // Returns the bindService result. The proxy can still be null if no connection arrived
            // within the wait.
            return connection.bindAndWait(context, serviceIntent);
        }

        @Override
        public String getOaid(Context context) {
            // Transacts only when nothing is cached and a proxy exists; otherwise it returns the
            // cached value, which may be null.
            if (TextUtils.isEmpty(sOaid) && connection != null && connection.proxy != null) {
                try {
                    String packageName = getPackageName(context);
                    String sign = getSignature(context);
                    // The base hooks supply null package, signature and extra, so only the values
                    // a subclass provides are written. The transact code is 1 unless overridden.
                    sOaid = connection.proxy.callForString(packageName, sign, getExtraParam(), getTransactCode());
                    // Unbinds only after a non-empty reply; an empty reply keeps the binding so a
                    // later call can try again.
                    if (!TextUtils.isEmpty(sOaid) && connection != null) {
                        context.unbindService(connection);
                    }
                } catch (Throwable ex) {
                }
            }
            return sOaid;
        }

        @Override
        public boolean checkAvailable(Context context) {
            // Static flags, so one check answers for every ServiceSource subclass in the process.
            if (sChecked) {
                return sAvailable;
            }
            if (context == null || TextUtils.isEmpty(packageName)) {
                sAvailable = false;
                sChecked = true;
                return sAvailable;
            }
            PackageInfo pi;
            try {
                pi = PackageHelper.getPackageInfo(packageName, 0);
                // On API 28 and later the result comes from the long version code and is returned
                // without being stored in sAvailable or sChecked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return pi != null && pi.getLongVersionCode() >= 1;
                }
            } catch (Throwable ex) {
                return false;
            }
            //noinspection deprecation
            sAvailable = pi != null && pi.versionCode >= 1;
            // Only the pre-28 path and the missing-package path record their result for later
            // calls.
            sChecked = true;
            return sAvailable;
        }

        /**
         * Hook for subclasses; a null or empty value is left out of the transaction parcel.
         */
        public String getPackageName(Context context) {
            return null;
        }

        public String getExtraParam() {
            return null;
        }

        /**
         * Binder transaction code, 1 by default; ServiceSourceV2 and Base64ServiceSource use 2.
         */
        public int getTransactCode() {
            return 1;
        }

        public String getSignature(Context context) {
            return null;
        }
    }

    /**
     * Sends the caller's own package name, a hex digest of its first signing certificate and a
     * fixed extra string with each transaction.
     */
    public static class SignatureIdSource extends ServiceSource {
        public SignatureIdSource() {
            super(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }

        /**
         * Cached caller package name, shared by getPackageName and getSignature.
         */
        public String packageName2;

        public String signatureHash;

        @Override
        public String getPackageName(Context context) {
            if (TextUtils.isEmpty(packageName2)) {
                packageName2 = context.getPackageName();
            }

            return packageName2;
        }

        @Override
        @SuppressLint("PackageManagerGetSignatures")
        public String getSignature(Context context) {
            if (TextUtils.isEmpty(signatureHash)) {
                try {
                    if (TextUtils.isEmpty(packageName2)) {
                        packageName2 = context.getPackageName();
                    }

                    // A null PackageInfo makes the next line throw; the exception is ignored, the
                    // hash stays null and a later call retries.
                    PackageInfo pi = PackageHelper.getPackageInfo(packageName2, PackageManager.GET_SIGNATURES);
                    Signature[] signatures = pi.signatures;
                    if (signatures != null && signatures.length > 0) {
                        // Only the first signature is hashed. The digest algorithm name comes from
                        // a decoded constant.
                        byte[] digested = signatures[0].toByteArray();
                        MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
                        md.update(digested);
                        digested = md.digest();

                        StringBuilder sb = new StringBuilder();
                        for (byte b : digested) {
                            // OR-ing in 0x100 always gives three hex digits, and the first is
                            // dropped. For example, byte 0x0A becomes "10a" and then "0a"; byte -1
                            // becomes "1ff" and then "ff".
                            String hex = Integer.toHexString(b & 0xFF | 0x100);

                            sb.append(hex.substring(1, 3));
                        }
                        signatureHash = sb.toString();
                    }
                } catch (Throwable ignored) {
                }
            }
            return signatureHash;
        }

        @Override
        public String getExtraParam() {
            return StringDecoder.decode("");
        }
    }


    /**
     * Explicit component with no action, sending transact code 2.
     */
    public static class ServiceSourceV2 extends ServiceSource {

        public ServiceSourceV2() {
            super(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode("")
            );
        }

        @Override
        public int getTransactCode() {
            return 2;
        }
    }

    /**
     * Explicit component with no action, using the default transact code 1.
     */
    public static class ServiceSourceV3 extends ServiceSource {

        public ServiceSourceV3() {
            super(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode("")
            );
        }
    }

    /**
     * Targets the package and an action with no class name, so the system picks the service.
     */
    public static class ServiceSourceV4 extends ServiceSource {

        public ServiceSourceV4() {
            super(
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }
    }

    /**
     * Explicit component with no action, using the default transact code 1.
     */
    public static class ServiceSourceV1 extends ServiceSource {

        public ServiceSourceV1() {
            super(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode("")
            );
        }
    }

    /**
     * Each constructor argument passes through StringDecoder first and is then Base64-decoded;
     * this source uses transact code 2.
     */
    public static class Base64ServiceSource extends ServiceSource {
        public Base64ServiceSource() {
            super(
                    decodeBase64(StringDecoder.decode("")),
                    decodeBase64(StringDecoder.decode("")),
                    decodeBase64(StringDecoder.decode("")),
                    decodeBase64(StringDecoder.decode(""))
            );
        }

        public static String decodeBase64(String content) {
            // The decoded bytes become a String in the platform default charset.
            return new String(Base64.decode(content, Base64.DEFAULT));
        }

        @Override
        public int getTransactCode() {
            return 2;
        }
    }

    /**
     * Turns the asynchronous bind callback into a blocking call: bindAndWait waits on the latch,
     * which onServiceConnected counts down.
     */
    public static class ServiceBinder implements ServiceConnection {
        public IdInterfaceProxy proxy;
        public IBinder binder;
        public String descriptor;
        public CountDownLatch latch;

        public ServiceBinder(String descriptor, CountDownLatch latch) {
            this.descriptor = descriptor;
            this.latch = latch;
        }

        public boolean bindAndWait(Context context, Intent intent) {
            // Once a proxy exists, no further bind is attempted.
            if (proxy != null) {
                return true;
            }
            try {
                boolean bs = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                // Waits up to one second and ignores whether it timed out. Connection callbacks
                // arrive on the main thread, so if this runs on the main thread the callback
                // cannot land during the wait.
                this.latch.await(1L, TimeUnit.SECONDS);
                IInterface iInterface = null;
                if (binder != null) {
                    // A local object is returned only when the service runs in the same process;
                    // otherwise the remote binder is wrapped in a new IdInterfaceProxy.
                    iInterface = binder.queryLocalInterface(descriptor);
                    if (!(iInterface instanceof IdInterfaceProxy)) {
                        iInterface = new IdInterfaceProxy(binder, descriptor);
                    }
                }
                // At this point iInterface is null or an IdInterfaceProxy, so the cast holds.
                proxy = (IdInterfaceProxy) iInterface;
                // Reports the bind result even when no proxy could be built.
                return bs;
            } catch (Throwable e) {
                return false;
            }
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binder = iBinder;
                // Releases a thread waiting in bindAndWait.
                latch.countDown();
            } catch (Throwable e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the proxy lets the next bindAndWait bind again.
            proxy = null;
            binder = null;
        }
    }

    /**
     * Minimal Binder client that writes parcels by hand.
     */
    public static class IdInterfaceProxy implements IInterface {

        public IBinder binder;
        public String descriptor;

        public IdInterfaceProxy(IBinder iBinder, String descriptor) {
            this.binder = iBinder;
            this.descriptor = descriptor;
        }

        /**
         * Writes the interface token, then the package name, signature and extra, in that order.
         * Empty values are skipped, so later values move up in the parcel.
         */
        public String callForString(String packageName, String signature, String extra, int transactCode) {

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(descriptor);
                if (!TextUtils.isEmpty(packageName)) {
                    data.writeString(packageName);
                }
                if (!TextUtils.isEmpty(signature)) {
                    data.writeString(signature);
                }
                if (!TextUtils.isEmpty(extra)) {
                    data.writeString(extra);
                }
                // Flag 0 makes the transaction synchronous, so this blocks until the service
                // replies.
                binder.transact(transactCode, data, reply, 0);
                // Rethrows an exception written by the service; the catch turns it into an
                // empty-string result.
                reply.readException();
                String id = reply.readString();
                return id;
            } catch (Throwable e) {
            } finally {
                try {
                    // Both parcels go back to the pool whether the call succeeded or not.
                    data.recycle();
                    reply.recycle();
                } catch (Exception ex) {
                }
            }
            // Reached only after an exception, so callers see an empty string instead of null.
            return "";
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }

    /**
     * Fixed at class load; null when the manufacturer matches none of the known names.
     */
    public static final IdProvider provider;

    static {
        // toUpperCase uses the default locale, and its result feeds both the hash and the equals
        // checks.
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        // manufacturer names are matched by hash code first, then by value
        int index;
        switch (manufacturer.hashCode()) {
            case -2053026509:
                // A name whose hash matches but whose text differs gets -1, just like an unknown
                // name.
                index = manufacturer.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            case -1881642058:
                index = manufacturer.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            case -1712043046:
                index = manufacturer.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            case -1706170181:
                index = manufacturer.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case -1134767290:
                index = manufacturer.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            case -602397472:
                index = manufacturer.equals(StringDecoder.decode("")) ? 5 : -1;
                break;
            case 89198:
                index = manufacturer.equals(StringDecoder.decode("")) ? 6 : -1;
                break;
            case 89200:
                index = manufacturer.equals(StringDecoder.decode("")) ? 7 : -1;
                break;
            case 2018896:
                index = manufacturer.equals(StringDecoder.decode("")) ? 8 : -1;
                break;
            case 2255112:
                index = manufacturer.equals(StringDecoder.decode("")) ? 9 : -1;
                break;
            case 2432928:
                index = manufacturer.equals(StringDecoder.decode("")) ? 10 : -1;
                break;
            case 2634924:
                index = manufacturer.equals(StringDecoder.decode("")) ? 11 : -1;
                break;
            case 68924490:
                index = manufacturer.equals(StringDecoder.decode("")) ? 12 : -1;
                break;
            case 73239724:
                index = manufacturer.equals(StringDecoder.decode("")) ? 13 : -1;
                break;
            case 74632627:
                index = manufacturer.equals(StringDecoder.decode("")) ? 14 : -1;
                break;
            case 77852109:
                index = manufacturer.equals(StringDecoder.decode("")) ? 15 : -1;
                break;
            case 630905871:
                index = manufacturer.equals(StringDecoder.decode("")) ? 16 : -1;
                break;
            case 1670208650:
                index = manufacturer.equals(StringDecoder.decode("")) ? 17 : -1;
                break;
            case 1972178256:
                index = manufacturer.equals(StringDecoder.decode("")) ? 18 : -1;
                break;
            case 2141820391:
                index = manufacturer.equals(StringDecoder.decode("")) ? 19 : -1;
                break;
            default:
                index = -1;
                break;
        }
        IdProvider p;
        // Several indexes share one strategy class, so each case group creates one kind of
        // provider.
        switch (index) {
            case 0:
            case 6:
            case 7:
            case 16:
                p = new ServiceSourceV1();
                break;
            case 1:
            case 5:
            case 10:
                p = new SignatureIdSource();
                break;
            case 2:
                p = new ServiceSourceV3();
                break;
            case 3:
            case 4:
            case 15:
                p = new ReflectionIdSource();
                break;
            case 8:
                p = new Base64ServiceSource();
                break;
            case 9:
            case 11:
                p = new ProviderSourceAlt();
                break;
            case 12:
            case 18:
            case 19:
                p = new ServiceSourceV4();
                break;
            case 13:
                p = new CursorProviderSource();
                break;
            case 14:
                p = new ContentProviderSource();
                break;
            case 17:
                p = new ServiceSourceV2();
                break;
            default:
                // No match leaves provider null, so callers must check for null before using it.
                p = null;
                break;
        }
        provider = p;
    }
}

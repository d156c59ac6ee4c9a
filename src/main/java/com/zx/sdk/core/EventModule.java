/*
 * Exposes an event component through the ZXModule interface and routes named calls to handler
 * methods on a MethodRouter by reflection. invoke and invokeAsync hash the method name and keep
 * the first 16 characters as a key. A key found in MethodRouter.methodKeys selects a method named
 * by a prefix plus that key; an unknown key yields a result built with code 3. onCreate creates
 * the StatusReporter kept in state and hands it to the router, and setMessageListener and start
 * cast state back to that type, so onCreate must run first. Initialization and startup are both
 * submitted to the first executor of the shared thread pools.
 */
package com.zx.sdk.core;

import android.content.Context;

import com.zx.module.base.Callback;
import com.zx.module.base.Listener;
import com.zx.module.base.ZXModule;
import com.zx.module.context.ContextHolder;
import com.zx.module.exception.ZXModuleInvokeException;
import com.zx.module.exception.ZXModuleOnCreateException;
import com.zx.module.exception.ZXModuleOnDestroyException;
import com.zx.module.exception.ZXModuleStartException;
import com.zx.sdk.common.utils.ZXTask;

import java.lang.reflect.Method;
import java.util.HashSet;

import unnamed.StringDecoder;

public class EventModule implements ZXModule {
    /**
     * One router serves every call; its messageSink is set at the end of onCreate.
     */
    public final MethodRouter router = new MethodRouter();
    /**
     * Holds the StatusReporter created in onCreate. It stays null until then, so calling
     * setMessageListener or start earlier throws NullPointerException.
     */
    public MessageSink state;

    @Override
    public String getModuleIdentifier() {
        return StringDecoder.decode("");
    }

    @Override
    public String getModuleVersion() {
        return StringDecoder.decode("");
    }

    @Override
    public String invoke(String methodName, String paramsJson) throws ZXModuleInvokeException {
        try {
            // 方法名的键已注册时，通过反射调用 MethodRouter 中对应的处理方法
            String methodKey = HashUtil.hash(methodName, StringDecoder.decode("")).substring(0, 16);
            String result;
            // An unknown key is not an error: the caller gets a result from buildResult carrying
            // the method name and code 3.
            if (!((HashSet<?>) MethodRouter.methodKeys).contains(methodKey)) {
                result = router.buildResult(methodName + StringDecoder.decode(""), 3);
            } else {
                String prefix = StringDecoder.decode("");
                // Synchronous handlers take exactly one String. A method with the key's name but
                // another signature raises NoSuchMethodException, which the catch below wraps.
                Method declaredMethod = MethodRouter.class.getDeclaredMethod(prefix + methodKey, String.class);
                // Makes the lookup work even when the handler method is not public.
                declaredMethod.setAccessible(true);
                result = (String) declaredMethod.invoke(router, paramsJson);
            }
            return result;
        } catch (Exception e) {
            Logger2.logWarn(e);
            throw new ZXModuleInvokeException(StringDecoder.decode("")
                    + methodName + StringDecoder.decode("") + e.getMessage(), e);
        }
    }

    @Override
    public String invokeAsync(String methodName, String paramsJson, Callback callback) throws ZXModuleInvokeException {
        try {
            String methodKey = HashUtil.hash(methodName, StringDecoder.decode("")).substring(0, 16);
            String result;
            // The key is derived the same way as in invoke. For an unknown key the callback
            // receives the result at once, and the same string is also returned.
            if (!((HashSet<?>) MethodRouter.methodKeys).contains(methodKey)) {
                result = router.buildResult(methodName + StringDecoder.decode(""), 3);
                callback.callback(result);
            } else {
                Logger2.logVerbose(StringDecoder.decode("") + methodName
                        + StringDecoder.decode("") + paramsJson
                        + StringDecoder.decode(""));
                String prefix = StringDecoder.decode("");
                // Async handlers take the params and the Callback; the callback is handed to the
                // handler rather than invoked here, and the handler's return value is passed
                // straight back.
                Method declaredMethod = MethodRouter.class.getDeclaredMethod(prefix + methodKey, String.class, Callback.class);
                declaredMethod.setAccessible(true);
                result = (String) declaredMethod.invoke(router, paramsJson, callback);
            }
            return result;
        } catch (Exception e) {
            Logger2.logError(StringBuilderFactory.create(StringDecoder.decode(""))
                    .append(e.getMessage()).toString());
            throw new ZXModuleInvokeException(StringDecoder.decode("")
                    + methodName + StringDecoder.decode("") + e.getMessage(), e);
        }
    }

    @Override
    public void onCreate(ContextHolder contextHolder) throws ZXModuleOnCreateException {
        StatusReporter initTask = new StatusReporter();
        state = initTask;

        Context context = (Context) contextHolder.getContext();

        // 异步初始化，只提交一次；提交失败时复位标记
        try {
            // getAndSet returns the previous value, so only a caller that finds the flag false
            // submits InitTask.
            if (!initTask.running.getAndSet(true)) {
                ThreadPools.Holder.INSTANCE.firstExecutor
                        .execute(new InitTask(initTask, context));
            }
        } catch (Throwable t) {
            CrashReporter.report(t, StringBuilderFactory.create(StringDecoder.decode("")));
            initTask.running.set(false);
        }
        // The router gets the same reporter, so handlers and startup share one message sink.
        router.messageSink = state;
    }

    @Override
    public void setMessageListener(Listener listener) {
        StatusReporter reporter = (StatusReporter) state;
        // Replaces any earlier listener; messages now reach the caller through a MessageForwarder
        // built from this reporter.
        reporter.listener = new MessageForwarder(reporter, listener);
    }

    @Override
    public void start() throws ZXModuleStartException {
        StatusReporter initTask = (StatusReporter) state;
        // compareAndSet lets only the first call schedule StartupTask; later calls return at once.
        // The flag stays true even if the submission below fails.
        if (!initTask.initialized.compareAndSet(false, true)) return;
        try {
            ZXTask task = new ZXTask(new StartupTask(initTask), new StartCallback(initTask));
            ThreadPools.Holder.INSTANCE.firstExecutor.execute(task);
        } catch (Throwable t) {
            // On a failed submission the listener receives code 10007 with the exception message.
            // The listener is only set by setMessageListener.
            initTask.listener.onMessage(StringDecoder.decode(""),
                    JsonMessages.buildJsonMessage(10007, t.getMessage()));
            CrashReporter.report(t, new StringBuilder().append(StringDecoder.decode("")));
        }
    }

    @Override
    public void onDestroy() throws ZXModuleOnDestroyException {
    }
}

/*
 * Stand-in for the vendor module framework's module contract (com.zx.module, served by no registry).
 */
package com.zx.module.base;

import com.zx.module.context.ContextHolder;
import com.zx.module.exception.ZXModuleInvokeException;
import com.zx.module.exception.ZXModuleOnCreateException;
import com.zx.module.exception.ZXModuleOnDestroyException;
import com.zx.module.exception.ZXModuleStartException;

public interface ZXModule {
    String getModuleIdentifier();

    String getModuleVersion();

    String invoke(String methodName, String paramsJson) throws ZXModuleInvokeException;

    String invokeAsync(String methodName, String paramsJson, Callback callback) throws ZXModuleInvokeException;

    void onCreate(ContextHolder contextHolder) throws ZXModuleOnCreateException;

    void setMessageListener(Listener listener);

    void start() throws ZXModuleStartException;

    void onDestroy() throws ZXModuleOnDestroyException;
}

/*
 * A pipeline step; Chain is an empty marker that InterceptorChain implements.
 */
package com.zx.sdk.core;

import java.io.IOException;

public interface Interceptor2 {
    Response2 intercept(Chain chain) throws IOException;

    interface Chain {
    }
}

/*
 * Tracks running calls; finished removes a call under the lock and throws AssertionError if the
 * call was not in the given deque.
 */
package com.zx.sdk.core;

import java.util.ArrayDeque;
import java.util.Deque;

public class Dispatcher {
    public final Deque<CallExecutor> runningCalls = new ArrayDeque<>();

    public synchronized void finished(Deque<CallExecutor> calls, CallExecutor call, boolean promoteCalls) {
        if (!calls.remove(call)) {
            throw new AssertionError();
        }
    }
}

/*
 * buildResult delegates to JsonMessages, swapping the argument order to code first and message
 * second.
 */
package com.zx.sdk.core;

import java.util.HashSet;
import java.util.Set;

public class MethodRouter {
    // Keys of the handler methods this router declares (named prefix + key).
    public static final Set<String> methodKeys = new HashSet<>();

    public MessageSink messageSink;

    public String buildResult(String message, int code) {
        return JsonMessages.buildJsonMessage(code, message);
    }
}

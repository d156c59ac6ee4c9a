/*
 * Logger that decorates each call before forwarding it to a LogSink, which the constructor wraps
 * with SafeLogSink. It builds a tag from a fixed stack frame, joins any throwable's stack trace
 * into the message, and pretty-prints messages that parse as a JSON object or array with an indent
 * of two. When there is no throwable it appends caller line info. Only then does it pass the
 * level, tag and message to the sink.
 */
package com.zx.sdk.core;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class LogPrinter implements Logger {

    public String defaultTag = "";

    /**
     * An index into the stack trace taken inside log(); it assumes a fixed number of frames
     * between the real caller and this method. If the index is out of range, the catch blocks
     * leave the tag suffix and line info empty.
     */
    public int stackDepth = 8;

    public LogSink delegate;

    public LogPrinter(LogSink delegate) {
        this.delegate = SafeLogSink.wrap(delegate);
    }

    @Override
    public void log(int level, String tag, String message, Throwable t) {
        String lineInfo = "";
        String decoratedTag = "";

        // 1.装饰tag

        try {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[stackDepth];
            // When lastIndexOf finds no separator it returns -1, so substring starts at 0 and
            // keeps the whole class name.
            decoratedTag = String.format(StringDecoder.decode(""),
                    stackTraceElement.getClassName().substring(stackTraceElement.getClassName().lastIndexOf(StringDecoder.decode("")) + 1),
                    stackTraceElement.getMethodName());
        } catch (Throwable ignore) {
        }

        // A non-empty per-call tag overrides defaultTag; if both are empty, the decorated tag is
        // just the frame-derived part.
        tag = TextUtils.isEmpty(tag) ? defaultTag : tag;

        if (!TextUtils.isEmpty(tag)) {
            decoratedTag = tag + StringDecoder.decode("") + decoratedTag;
        }

        // 2.装饰message

        if (t != null && message != null) {
            // With both a message and a throwable, the stack trace is appended after a separator;
            // with only a throwable, the trace becomes the message.
            message += StringDecoder.decode("") + getStackTraceString(t);
        }

        if (t != null && message == null) {
            message = getStackTraceString(t);
        }

        // Replacing a null or empty message first ensures trim and the later checks never run on
        // null.
        message = TextUtils.isEmpty(message) ? StringDecoder.decode("") : message;

        message = message.trim();

        // 装饰message: json 格式
        if (message.startsWith(StringDecoder.decode("")) && message.endsWith(StringDecoder.decode(""))) {
            try {
                // Parse failures are ignored and the message is kept as it was.
                JSONObject jsonObject = new JSONObject(message);
                message = jsonObject.toString(2);
            } catch (Throwable ignore) {
            }
        }

        // 装饰message：jsonArray 格式
        if (message.startsWith(StringDecoder.decode("")) && message.endsWith(StringDecoder.decode(""))) {
            try {
                JSONArray jsonObject = new JSONArray(message);
                message = jsonObject.toString(2);
            } catch (Throwable ignore) {
            }
        }

        // 装饰message： 补行号
        try {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[stackDepth];
            lineInfo = String.format(StringDecoder.decode(""),
                    stackTraceElement.getClassName().substring(stackTraceElement.getClassName().lastIndexOf(StringDecoder.decode("")) + 1) + StringDecoder.decode("")
                    , stackTraceElement.getLineNumber());
        } catch (Throwable ignore) {
        }

        if (t == null) {
            // Line info is added only without a throwable; with one, the appended stack trace
            // already shows where it happened.
            message += " " + lineInfo;
        }

        // 3.1提交日志到sink

        delegate.log(level, decoratedTag, message);


    }

    /**
     * Prints the full trace, including causes, into an in-memory buffer. tr must be non-null, and
     * log calls this only when t is non-null. The bytes are converted using the platform default
     * charset.
     */
    public static String getStackTraceString(Throwable tr) {


        for (Throwable t = tr; t != null; t = t.getCause()) {
        }
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(arrayOutputStream, false);
        tr.printStackTrace(writer);
        writer.flush();
        return arrayOutputStream.toString();
    }
}

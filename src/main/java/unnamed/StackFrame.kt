/*
 * Chains a frame to its caller, each optionally exposing a StackTraceElement.
 */
package unnamed

import kotlin.SinceKotlin

/**
 * 可回溯到调用方帧，并给出对应堆栈元素的帧
 */
@SinceKotlin("1.3")
public interface StackFrame {
    public val callerFrame: StackFrame?
    public val stackTraceElement: StackTraceElement?
}

/*
 * A single-method callback that hands over a result of type T; there is no failure method.
 */
package unnamed;

/** An in-app purchase call's answer (FunctionInnerBuy). */
public interface ResultCallback<T> {
    void onSuccess(T result);
}

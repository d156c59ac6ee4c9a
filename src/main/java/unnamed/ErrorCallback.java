/*
 * A single-method callback that receives the ApiError of a failed purchase call.
 */
package unnamed;

/** An in-app purchase call's failure (FunctionInnerBuy). */
public interface ErrorCallback {
    void onFailure(ApiError error);
}

/*
 * Accepts only a SuccessResult whose value is non-null and that has not expired. Null, other
 * Result types and expired successes all give false.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ResultValidator {
  public static final boolean isValid(@Nullable Result result) {
    SuccessResult successResult = result instanceof SuccessResult ? (SuccessResult)result : null;
    return successResult != null && successResult.getValue() != null && !successResult.isExpired();
  }
}

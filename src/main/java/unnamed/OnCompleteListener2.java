package unnamed;

import androidx.annotation.NonNull;

public interface OnCompleteListener2<TResult> {

  void onComplete(@NonNull PendingResult<TResult> result);
}

/*
 * Callback that receives a Task once it completes, typed by the task's result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

public interface OnCompleteListener2<TResult> {

  void onComplete(@NonNull Task<TResult> result);
}

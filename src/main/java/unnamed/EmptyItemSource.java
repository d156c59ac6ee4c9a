package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptyItemSource implements ItemSetSource {

  @Override
  @NonNull
  public Set<ChildItem> getItems() {
    return Collections.emptySet();
  }
}

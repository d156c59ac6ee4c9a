/*
 * Implements Glide's RequestManagerTreeNode as a node with no descendants. getDescendants returns
 * an immutable empty set, so nothing is reported below this node.
 */
package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptyItemSource implements RequestManagerTreeNode {

  @Override
  @NonNull
  public Set<RequestManager> getDescendants() {
    return Collections.emptySet();
  }
}

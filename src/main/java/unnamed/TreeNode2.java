/*
 * Contract for a tree node with children, matching, descent checks, typed lookup, name resolution
 * and scope access. The nested Helpers class holds static default bodies that take the node as
 * $this.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TreeNode2 extends TreeNode {

  @NotNull
  List<TreeNode2> getChildren();

  @NotNull
  Collection<AnnotationName> collectMatching(@NotNull AnnotationName node, @NotNull Selector<? super DisplayName, Boolean> steps);
  
  boolean isDescendantOf(@NotNull TreeNode2 other);

  @Nullable
  <T> T findFirst(@NotNull TypedKey<T> node);

  @NotNull
  Binding resolve(@NotNull AnnotationName label);

  @NotNull
  Frame getScope();

  public static final class Helpers {

      /**
       * Null-checks both arguments, then dispatches to the visitor with the node and the caller's
       * data.
       */
      public static <R, D> R accept(@NotNull TreeNode2 $this, @NotNull Visitor<R, D> visitor, D data) {
        NullChecks.checkNotNull($this, "this");
        NullChecks.checkNotNull(visitor, "visitor");
        return visitor.visit($this, data);
      }

      @Nullable
      public static TreeNode findParent(@NotNull TreeNode2 $this) {
        NullChecks.checkNotNull($this, "this");
        return null;
      }
    }
}

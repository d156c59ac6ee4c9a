package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TreeNode extends Named, Element {

    @Nullable
    TreeNode getNext();

    <R, D> R accept(Visitor<R, D> visitor, D d);

    @NotNull
    TreeNode duplicate();

}

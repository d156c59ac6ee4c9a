/*
 * Requires models to report a non-null Config type and attribute tree.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypedModel extends BaseModel {

    @NotNull
    public Config getType();

    @Override
    @NotNull
    public TreeNode toAttributes();
}

/*
 * Declares a named, annotated node that can point to a next node, accept a visitor with a data
 * argument, and return a duplicate.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TreeNode extends Named, Annotated {

    @Nullable
    TreeNode getNext();

    <R, D> R accept(DeclarationDescriptorVisitor<R, D> visitor, D d);

    @NotNull
    TreeNode duplicate();

}

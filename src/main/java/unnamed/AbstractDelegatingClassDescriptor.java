/*
 * Wraps a class descriptor and forwards annotations, the inner flag, source, supertypes and member
 * scope to whatever getDelegate returns. Subclasses supply the delegate and a way to rebuild
 * themselves around a new one. Refinement refines the delegate and rewraps the result, so the
 * wrapper type survives refinement.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractDelegatingClassDescriptor extends ResolverResult {
   @NotNull
   public abstract ResolverResult getDelegate();

   @NotNull
   public abstract AbstractDelegatingClassDescriptor replaceDelegate(@NotNull ResolverResult delegate);

   @Override
   @NotNull
   public TypeAnnotations getAnnotations() {
      return this.getDelegate().getAnnotations();
   }

   @Override
   public boolean isInner() {
      return this.getDelegate().isInner();
   }

   @Override
   @NotNull
   public ValueSupplier getSource() {
      return this.getDelegate().getSource();
   }

   @Override
   @NotNull
   public ResolverResult refineClassDescriptor(@NotNull Payload kotlinTypeRefiner) {
      NullChecks.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
      // The cast throws ClassCastException if the refiner returns a descriptor that is not a
      // ResolverResult.
      return this.replaceDelegate((ResolverResult) kotlinTypeRefiner.refineDescriptor(this.getDelegate()));
   }

   @Override
   @NotNull
   public List<TypeParameter2> getSupertypes() {
      return this.getDelegate().getSupertypes();
   }

   @Override
   public Config refineClassifier(Payload kotlinTypeRefiner) {
      return refineClassDescriptor(kotlinTypeRefiner);
   }

   @Override
   @NotNull
   public MemberScope getMemberScope() {
      return this.getDelegate().getMemberScope();
   }
}

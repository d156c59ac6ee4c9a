/*
 * Builds a declared property model from a required getter, an optional setter and the property it
 * overrides. Modality, visibility and source come from the getter, and the name comes from the
 * overridden property. The annotations are empty and the kind is DECLARATION. The boolean passed
 * to the superclass is true only when a setter is given.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetterPropertyModel extends DeclaredPropertyModel {

    public GetterPropertyModel(@NotNull ClassModel ownerDescriptor, 
                                        @NotNull LookupRegistry getterMethod, 
                                        @Nullable LookupRegistry setterMethod, 
                                        @NotNull PropertyModel overriddenProperty) {
        // Java requires the superclass call first, so the getter and overridden property are read
        // here before the null checks below run.
        super(
                ownerDescriptor,
                AnnotationSet.Companion.getEmpty(),
                getterMethod.getModality(),
                getterMethod.getVisibility(),
                setterMethod != null,
                overriddenProperty.getName(),
                getterMethod.getSource(),
                null,
                CallableMemberDescriptor.Kind.DECLARATION,
                false,
                null
        );

        // setterMethod is not checked because null is allowed and means the property has no
        // setter.
        NullChecks.checkNotNull(ownerDescriptor, "ownerDescriptor");
     
        NullChecks.checkNotNull(getterMethod, "getterMethod");
     
        NullChecks.checkNotNull(overriddenProperty, "overriddenProperty");
     
    }
}

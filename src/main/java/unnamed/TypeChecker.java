/*
 * Singleton holding one check: whether a Dispatcher, mapped through TypeMapper, is a subtype of a
 * fixed type taken from TypeCheckerState.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

import org.jetbrains.annotations.NotNull;

public final class TypeChecker {
    @NotNull
    public static final TypeChecker INSTANCE = new TypeChecker();

    public final boolean isValidType(@NotNull Dispatcher type) {
        // A null type is rejected before any mapping.
        NullChecks.checkNotNullParameter(type, "type");
        return SubtypeChecker.INSTANCE.isSubtype(TypeCheckerContextFactory.INSTANCE.createContext(false, true),
                TypeMapper.map(type), TypeCheckerState.u9a43u4fdau5893u9d80u5f5bu7f4au8ee6u9338u61bdu6193u95f7.u6516u7e2cu8419u6ffeu848bu5a8eu619bu703fu9c5c.驃俚墓鶀彛罊軦錸憽憓闷);
    }
}

/*
 * Builds short debug strings for objects and continuations, using identity hash codes in hex.
 * describe() trusts toString for BaseContinuation; for others it appends a hex identity and
 * survives a throwing toString.
 */
package unnamed;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public final class ObjectDescriptionKt {
   @NotNull
   public static final String hexIdentity(@NotNull Object obj) {
      // Example: an identity hash of 255 gives "ff".
      return Integer.toHexString(System.identityHashCode(obj));
   }

   @NotNull
   public static final String describe(@NotNull Continuation<?> continuation) {
      String description;
      if (continuation instanceof BaseContinuation) {
         description = continuation.toString();
      } else {
         Object result;
         // The string concatenation calls continuation.toString, which may throw; Result captures
         // either the text or the failure.
         try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(continuation + "@" + hexIdentity(continuation));
         } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(e));
         }

         Object it = result;
         // When toString failed, the class name replaces it so describe never propagates that
         // exception.
         if (Result.exceptionOrNull_impl(result) != null) {
            it = continuation.getClass().getName() + '@' + hexIdentity(continuation);
         }

         description = (String)it;
      }

      return description;
   }

   @NotNull
   public static final String simpleClassName(@NotNull Object obj) {
      return obj.getClass().getSimpleName();
   }
}

/*
 * Base for main-thread coroutine dispatchers. toString names the dispatcher by comparing it with
 * the provider's main dispatcher and that dispatcher's immediate variant. If it matches neither,
 * it falls back to the class name and hex identity.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MainDispatcherBase extends CoroutineDispatcher {
   @NotNull
   public abstract MainDispatcherBase getImmediate();

   @Override
   @NotNull
   public String toString() {
      String name = this.getDispatcherName();
      // A null name means the dispatcher matched neither main instance, so the identity form is
      // used.
      if (name != null) {
         return name;
      } else {
         String className = ObjectDescriptionKt.simpleClassName(this);
         return className + '@' + ObjectDescriptionKt.hexIdentity(this);
      }
   }

   @InternalCoroutinesApi
   @Nullable
   public final String getDispatcherName() {
   	MainDispatcherBase mainDispatcher;
   	mainDispatcher = DispatcherProvider.getMainDispatcher();
      if (this == mainDispatcher) {
      	return "Dispatchers.Main";
      } else {
         try {
         	mainDispatcher = mainDispatcher.getImmediate();
         }catch (UnsupportedOperationException e){
         	mainDispatcher = null;
         }

         if (this == mainDispatcher) {
         	return "Dispatchers.Main.immediate";
         } else {
         	return null;
         }
      }
   }
}

/*
 * Generic callback reporting either a value of type T or an error message.
 */
package unnamed;

public interface ResultCallback4<T> {
   void onSuccess(final T t);

   void onError(final String error);
}

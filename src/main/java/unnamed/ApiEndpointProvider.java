/*
 * Supplies a non-null URL by delegating to the base class's resolveUrl.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ApiEndpointProvider extends UrlProviderBase {
    @Override
    @NonNull
    public String getUrl() {
        return resolveUrl();
    }
}

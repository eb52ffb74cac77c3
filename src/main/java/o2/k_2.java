// coil.ImageLoaderFactory (shrunk name); the application implements it without overriding, so the default builds
// a plain loader on the app's HTTP client (which honours the backend setting, see app.api.BackendOverride).
package o2;

import android.content.Context;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

public interface k_2 extends ImageLoaderFactory {
    @Override
    default ImageLoader newImageLoader() {
        // The cast assumes only a Context implements this interface; any other implementer fails
        // here with ClassCastException.
        return new ImageLoader.Builder((Context) this)
                .okHttpClient(new network.ApiService(new okhttp3.OkHttpClient.Builder())).build();
    }
}

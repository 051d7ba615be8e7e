/*
 * Factory wraps the GlideUrl-to-InputStream loader supplied by Glide's multi-loader factory.
 * buildLoadData puts the Uri's string form inside a GlideUrl and delegates to that loader.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Loads http and https {@link Uri}s through a {@link GlideUrl} loader. */
public final class UrlLoader<Data> implements ModelLoader {
    /**
     * The scheme match is exact and case-sensitive, so "HTTP" is not handled, and neither is a Uri
     * without a scheme, whose scheme is null.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<GlideUrl, Data> urlLoader;

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
            return new UrlLoader<>(factory.build(GlideUrl.class, InputStream.class));
        }
    }

    public UrlLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        // The whole Uri string is used unchanged as the URL, including any query and fragment.
        return this.urlLoader.buildLoadData(new GlideUrl(((Uri) model).toString()), width, height, options);
    }

    @Override
    public final boolean handles(Object model) {
        return SCHEMES.contains(((Uri) model).getScheme());
    }
}

// Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader: what it loads through and how it converts a request.
package admob;

import android.content.Context;

import adsinternal.AdLoaderDelegate;
import adsinternal.RequestParcelConverter;

/**
 * Only stores its arguments and has no loadAd, unlike the SDK's AdLoader.
 */
public class AdLoader {
    public final Context context;
    public final AdLoaderDelegate delegate;
    public final RequestParcelConverter requestConverter;

    public AdLoader(Context context, AdLoaderDelegate delegate, RequestParcelConverter requestConverter) {
        this.context = context;
        this.delegate = delegate;
        this.requestConverter = requestConverter;
    }
}

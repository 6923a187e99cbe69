/*
 * A Volley string request for the exit screen's app list that sends a header read from the
 * activity's prefs. The caller supplies method, URL and both listeners, and Volley calls
 * getHeaders when it sends the request.
 */
package ads.splash;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralbemex.wifi.Ads.s4_Exit_Ads_Activity;

import java.util.HashMap;
import java.util.Map;

public class MoreAppsRequest extends StringRequest {
    public final s4_Exit_Ads_Activity activity;

    public MoreAppsRequest(s4_Exit_Ads_Activity activity, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Sends more_app_id as the app_id header, as AppListRequest does for the splash-ads screen.
     */
    @Override
    public Map<String, String> getHeaders() {
        // A new map on every call, so app_id is the only header this request adds.
        Map<String, String> headers = new HashMap<>();
        headers.put("app_id", activity.prefs.getAdId("more_app_id"));
        return headers;
    }
}

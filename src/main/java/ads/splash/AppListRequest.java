/*
 * Volley string request that adds an app_id header with the stored more_app_id, read through the
 * activity's AdsManager whenever Volley asks for headers. For VIP users the header value is "VIP";
 * if the id was never saved, it is null.
 */
package ads.splash;

import com.ralbemex.wifi.Ads.s2_Spalsh_Ads_Activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class AppListRequest extends StringRequest {
    public final s2_Spalsh_Ads_Activity activity;

    public AppListRequest(s2_Spalsh_Ads_Activity activity, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("app_id", activity.preferenceHelper.getAdId("more_app_id"));
        return headers;
    }
}

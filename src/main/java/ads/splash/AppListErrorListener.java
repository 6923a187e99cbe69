/*
 * Volley error callback for the more-apps request; it only logs the error under the splash
 * activity's tag, leaving the app list as it was.
 */
package ads.splash;

import android.util.Log;

import com.ralbemex.wifi.Ads.s2_Spalsh_Ads_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AppListErrorListener implements Response.ErrorListener {

    public final s2_Spalsh_Ads_Activity activity;

    public AppListErrorListener(s2_Spalsh_Ads_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(activity.tag, error.toString());
    }

}

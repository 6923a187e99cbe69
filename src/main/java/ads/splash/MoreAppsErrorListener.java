/*
 * Receives Volley failures of the more-apps request made for s4_Exit_Ads_Activity and logs them
 * under that activity's log tag.
 */
package ads.splash;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralbemex.wifi.Ads.s4_Exit_Ads_Activity;

public class MoreAppsErrorListener implements Response.ErrorListener {

    public final s4_Exit_Ads_Activity activity;

    public MoreAppsErrorListener(s4_Exit_Ads_Activity activity) {
        this.activity = activity;
    }

    /**
     * Failures are only logged, and no adapter is set on this path.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // VolleyError's toString gives the error class and its message on one log line.
        Log.e(activity.logTag, error.toString());
    }
}

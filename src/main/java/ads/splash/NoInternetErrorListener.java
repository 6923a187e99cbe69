/*
 * Handles the failure of a Volley request started from s6_NoInternetActivity.
 */
package ads.splash;

import android.os.Build;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralbemex.wifi.Ads.s6_NoInternetActivity;

/**
 * A failed retry logs the error and starts the offline screen again.
 */
public class NoInternetErrorListener implements Response.ErrorListener {

    public final s6_NoInternetActivity activity;

    public NoInternetErrorListener(s6_NoInternetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(activity.logTag, error.toString());
        // Both device values are read from Build when the error arrives; String.valueOf turns the
        // SDK level into text, so 33 becomes "33".
        s6_NoInternetActivity.restartActivity(activity, String.valueOf(Build.VERSION.SDK_INT), Build.VERSION.RELEASE);
    }
}

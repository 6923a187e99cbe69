/*
 * Sends the splash screen to the no-internet screen for connection, timeout, network and server
 * errors from the config request. Authentication failures and any other error type reach no branch
 * that acts, so the splash screen stays. In Volley, NoConnectionError is a subclass of
 * NetworkError; its own branch comes first but leads to the same screen.
 */
package ads.splash;

import com.ralbemex.wifi.Ads.s1_SplashActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class SplashErrorListener implements Response.ErrorListener {

    public final s1_SplashActivity activity;

    public SplashErrorListener(s1_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof NoConnectionError)
            activity.openNoInternetActivity();
        else if (error instanceof TimeoutError)
            activity.openNoInternetActivity();
        else if (error instanceof AuthFailureError) {
            // authentication failures leave the splash screen as it is
        } else if (error instanceof NetworkError) {
            activity.openNoInternetActivity();
        } else if (error instanceof ServerError) {
            activity.openNoInternetActivity();
        }
    }

}

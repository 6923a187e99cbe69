/*
 * Shows a no-connection screen whose retry button asks the Ads_url resource again with a GET
 * request. Success goes to AdsConfigResponseListener and failure to NoInternetErrorListener, each
 * given this activity. restartActivity lets code holding the activity reopen this screen.
 */
package com.ralbemex.wifi.Ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.splash.AdsManager;
import ads.splash.NoInternetErrorListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.ralbemex.wifi.R;

public class s6_NoInternetActivity extends AppCompatActivity {

    public AdsManager prefs;

    public final String logTag = "s2_Spalsh_Ads_Activity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_no_internet);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView retry = findViewById(R.id.btn_retry);
        prefs = new AdsManager(this);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s6_NoInternetActivity activity = s6_NoInternetActivity.this;

                // A GET with no body, unlike loadAds in s3_StartActivity, which POSTs app_id to
                // the same resource.
                Request request = new StringRequest(
                        Request.Method.GET,
                        activity.getResources().getString(R.string.Ads_url),
                        new AdsConfigResponseListener(activity),
                        new NoInternetErrorListener(activity));

                // A 10000 ms timeout and one retry; with the default multiplier the retry is
                // allowed 20000 ms, about 30 seconds in all before a failure is reported.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        10000,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // Each tap creates a new queue, so repeated taps send separate requests.
                // The queue serves this one request, so it is stopped once the request is done.
                RequestQueue requestQueue = Volley.newRequestQueue(activity);
                requestQueue.addRequestFinishedListener(done -> requestQueue.stop());
                requestQueue.add(request);
            }
        });
    }

    // Starts this screen again and closes the current instance.
    public static void restartActivity(s6_NoInternetActivity activity, String sdk, String version) {
        // Started through the activity itself, so no new-task flag is needed even though the
        // Intent is built from the application context.
        activity.startActivity(new Intent(activity.getApplicationContext(), s6_NoInternetActivity.class));
        activity.finish();
    }

}

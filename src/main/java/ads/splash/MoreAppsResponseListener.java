/*
 * Turns a successful more-apps reply into rows on the exit screen's recycler view.
 */
package ads.splash;

import com.android.volley.Response;
import com.ralbemex.wifi.Ads.s4_Exit_Ads_Activity;

/**
 * Fills apps from the response as AppListResponseListener does, then sets a new adapter.
 */
public class MoreAppsResponseListener implements Response.Listener<String> {

    public final s4_Exit_Ads_Activity activity;

    public MoreAppsResponseListener(s4_Exit_Ads_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Appends to activity.apps in place, so the list handed to the new adapter already holds
        // the parsed entries.
        AppListResponseListener.addApps(activity.logTag, response, activity.apps);
        // A new adapter is built instead of notifying the old one, with the application context
        // used for inflation.
        activity.adapter = new AppListAdapter(activity.getApplicationContext(), activity.apps);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}

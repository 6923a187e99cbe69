/*
 * Handles the more-apps response. It parses the response into AppListItem entries appended to the
 * activity's moreApps list, then sets a new adapter over that list on the activity's RecyclerView.
 * Because items are appended, a second response adds to the entries already there.
 */
package ads.splash;

import android.util.Log;

import com.ralbemex.wifi.Ads.s2_Spalsh_Ads_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import com.android.volley.Response;

public class AppListResponseListener implements Response.Listener<String> {

    public final s2_Spalsh_Ads_Activity activity;

    public AppListResponseListener(s2_Spalsh_Ads_Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends one item per well-formed entry of the response's "data" array to apps.
     */
    public static void addApps(String tag, String response, List<AppListItem> apps) {
        Log.d(tag, response);
        try {
            JSONObject jSONObject = new JSONObject(response);
            // status, message and APP_IMAGE are all required; if any one is missing, the outer
            // catch logs the error and no item is added.
            String status = jSONObject.getString("status");
            String message = jSONObject.getString("message");
            String appimage = jSONObject.getString("APP_IMAGE");
            Log.e(tag, "status = " + status + "\n" + "message = " + message + "\n" + "APP_IMAGE = " + appimage + "\n");
            JSONArray dataJsonArray = jSONObject.getJSONArray("data");
            for (int i = 0; i < dataJsonArray.length(); i++) {
                // A failure inside one entry skips only that entry, so the remaining records are
                // still added.
                try {
                    JSONObject app = dataJsonArray.getJSONObject(i);
                    String application_name = app.getString("application_name");
                    String application_link = app.getString("application_link");
                    String icon = app.getString("icon");
                    Log.e(tag, "application_name = " + application_name + "\n" + "application_link = " + application_link + "\n" + "icon = " + icon + "\n");

                    AppListItem item = new AppListItem();
                    item.name = application_name;
                    item.link = application_link;
                    // The icon URL is the APP_IMAGE prefix joined directly to the entry's icon
                    // with no separator, for example "img/" + "a.png" gives "img/a.png".
                    item.iconUrl = appimage + icon;
                    apps.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(tag, e.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(tag, e.toString());
        }
    }

    @Override
    public void onResponse(String response) {
        addApps(activity.tag, response, activity.moreApps);
        // The adapter uses the application context, and it is created even when nothing was added,
        // which shows an empty list.
        activity.adapter = new AppListAdapter(activity.getApplicationContext(), activity.moreApps);
        activity.recyclerView.setAdapter(activity.adapter);
    }

}

/*
 * Turns taps on a Wi-Fi list RecyclerView into actions. A GestureDetector sees every touch through
 * onInterceptTouchEvent. On a single tap it finds the row under the finger, reads that row's SSID
 * from the host activity's wifiItems, and compares it with the SSID of the current Wi-Fi
 * connection. It shows a toast when the two match and opens the details screen otherwise. The host
 * must be a Wp_ActivityList.WifiListClickHost, because the tap handler casts to it.
 */
package com.ralbemex.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WifiItemTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public WifiListHost listener;

    public interface WifiListHost {
    }

    public WifiItemTouchListener(Context context, final RecyclerView recyclerView, WifiListHost listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Uses coordinates relative to the RecyclerView; rows must be ViewGroups, or this
                // cast throws ClassCastException.
                ViewGroup childViewUnder = (ViewGroup) recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (childViewUnder != null && WifiItemTouchListener.this.listener != null) {
                    ArrayList<View> views = new ArrayList<View>();
                    // Raw screen coordinates are needed because collectShownViewsAt compares
                    // against getLocationOnScreen.
                    collectShownViewsAt(childViewUnder, event.getRawX(), event.getRawY(), views);

                    WifiListHost wifiListHost = WifiItemTouchListener.this.listener;
                    int childPosition = recyclerView.getChildAdapterPosition(childViewUnder);
                    // A row tapped while the list is being updated has no position yet.
                    if (childPosition == RecyclerView.NO_POSITION) {
                        return false;
                    }

                    // Open the details screen unless the tapped network is the one already connected
                    Wp_ActivityList.WifiListClickHost clickHost = (Wp_ActivityList.WifiListClickHost) wifiListHost;
                    // The adapter position indexes wifiItems directly, so the list and the adapter
                    // must stay in the same order.
                    String networkSsid = clickHost.list.wifiItems.get(childPosition).ssid;
                    Context activity = clickHost.list;
                    WifiInfo connectionInfo;
                    String connectedSsid;
                    // connectedSsid stays null when Wi-Fi is down or reports no SSID; equals(null)
                    // is then false, so the details screen opens.
                    if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()
                            && (connectionInfo = ((WifiManager) activity.getSystemService(Context.WIFI_SERVICE))
                            .getConnectionInfo()) != null
                            && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                        // getSSID() quotes a UTF-8 name ("\"Home\""); scan results do not.
                        connectedSsid = connectionInfo.getSSID().replaceAll("^\"(.*)\"$", "$1");
                    } else {
                        connectedSsid = null;
                    }
                    if (networkSsid.equals(connectedSsid)) {
                        Toast.makeText(clickHost.list, "Already connected with this network", Toast.LENGTH_LONG).show();
                    } else {
                        clickHost.list.startActivity(new Intent(clickHost.list, Wp_ActivityDetails.class));
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                View childViewUnder = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (childViewUnder != null && WifiItemTouchListener.this.listener != null) {
                    recyclerView.getChildAdapterPosition(childViewUnder);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // Every event reaches the detector, and returning false never takes the gesture, so the
        // rows and the list's scrolling keep working.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Walks the whole subtree depth-first and inserts each shown view that contains the screen
     * point at index 0, so later and deeper hits come first. Bounds include the right and bottom
     * edges. Example: a row holding layout A with text B, both under the point, gives [A] after A,
     * then [B, A] after recursing into A.
     */
    public void collectShownViewsAt(ViewGroup vg, float x, float y, List<View> views) {
        int[] location = new int[2];

        int childCount = vg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = vg.getChildAt(i);

            child.getLocationOnScreen(location);
            int childLeft = location[0];
            int childTop = location[1];
            int childRight = childLeft + child.getWidth();
            int childBottom = childTop + child.getHeight();

            if (child.isShown()) {
                if (x >= childLeft && x <= childRight && y >= childTop && y <= childBottom) {
                    views.add(0, child);
                }
            }

            // Recursion also enters hidden groups, but isShown() is false for their descendants
            // too, so none of them is added.
            if (child instanceof ViewGroup) {
                collectShownViewsAt((ViewGroup) child, x, y, views);
            }
        }
    }
}

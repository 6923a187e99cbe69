/*
 * Binds each WifiItem's SSID into a row inflated from wp_wifi_list_item. RecyclerView asks
 * getItemCount for the row count, builds holders through onCreateViewHolder, and each holder finds
 * the wifiSsid TextView once. onBindViewHolder then sets that view's text for each position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.wifi.R;

import java.util.List;

/**
 * One row per scanned SSID. It holds the caller's list by reference, so rows appear after a notify.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder> {

    public Context context;
    public List<WifiItem> items;

    public WifiListAdapter(Context context, List<WifiItem> items) {
        this.context = context;
        // Nothing is copied here, so items added to the caller's list are counted by getItemCount
        // on the next layout pass.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.wp_wifi_list_item, parent, false);
        return new WifiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WifiViewHolder holder, int position) {
        holder.ssidView.setText(items.get(position).ssid);
    }

    public static class WifiViewHolder extends RecyclerView.ViewHolder {

        public TextView ssidView;

        public WifiViewHolder(View itemView) {
            super(itemView);
            // The view is found once per holder, so each bind only has to set the text.
            ssidView = (TextView) itemView.findViewById(R.id.wifiSsid);
        }
    }
}

/*
 * Binds a list of promoted apps to RecyclerView rows, each showing the app name and its icon
 * loaded by Glide. Rows are inflated from one layout and bound by position, and the adapter keeps
 * the caller's list rather than a copy.
 */
package ads.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralbemex.wifi.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AppListItem> items;

    public AppListAdapter(Context context, List<AppListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView reuses a
     * holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates AppViewHolder.
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        final AppListItem item = items.get(position);
        appViewHolder.nameView.setText(item.name);

        String iconUrl = item.iconUrl;
        // Shows the logo drawable until the icon at the item's URL has loaded, then centre-crops
        // the icon to fill the view.
        Glide.with(this.context).load(iconUrl).centerCrop().placeholder(R.drawable.logo).into(appViewHolder.logoView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.a_ad_list_item_second_splash, parent, false);
        return new AppViewHolder(v);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView logoView;

        public AppViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtName);
            // Puts the name in the selected state, which a TextView marquee needs before it will
            // scroll.
            nameView.setSelected(true);
            logoView = itemView.findViewById(R.id.imgLogo);
            ImageView adsicon = itemView.findViewById(R.id.adsicon);
            ImageView rt_stars = itemView.findViewById(R.id.rt_stars);
            TextView download = itemView.findViewById(R.id.download);

        }

    }

}

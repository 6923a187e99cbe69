/*
 * Scrolls the start activity's ad list one step every 500 ms, reposting itself after each run
 * until its callbacks are removed from the handler.
 */
package ads.splash;

import android.os.Handler;

import com.ralbemex.wifi.Ads.s3_StartActivity;

public class AutoScroller implements Runnable {

    public final s3_StartActivity activity;
    public final Handler handler;

    public AutoScroller(final s3_StartActivity activity, final Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Scrolls to the current position, then increments it. With 4 items, positions 0, 1 and 2
        // are scrolled, the counter reaches 3 = 4 − 1, and the list doubles to 8.
        activity.adRecycler.smoothScrollToPosition(activity.adPosition++);
        if (activity.adPosition == activity.adAdapter.getItemCount() - 1) {
            activity.adItems.addAll(activity.adItems);
            activity.adAdapter.notifyDataSetChanged();
        }

        handler.postDelayed(this, 500);

    }

}

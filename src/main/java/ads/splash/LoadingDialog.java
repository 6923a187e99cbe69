/*
 * Shows a non-cancelable loading dialog with a message on a transparent background, and dismisses
 * it on request. The constructor starts a thread that only posts the dialog setup to the UI
 * thread, so the dialog exists only after that runnable has run. The context must be an Activity
 * for the cast.
 */
package ads.splash;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.ralbemex.wifi.R;

public class LoadingDialog {

    public ProgressDialog dialog;
    public Thread thread;

    public LoadingDialog(final Context context, final String message) {
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {

                    public void run() {
                        // Any failure while building the dialog is printed and swallowed, leaving
                        // dialog null or only partly set up.
                        try {
                            dialog = new ProgressDialog(context);
                            dialog.show();
                            // The custom layout is set after show(), and the text view is then
                            // looked up in it, so that id must exist in this layout.
                            dialog.setContentView(R.layout.a_ads_alter_loading);
                            TextView tv = dialog.findViewById(R.id.text);
                            tv.setText(message);

                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setIndeterminate(true);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            }
        });

        thread.start();
    }

    public void dismissDialog() {
        // Does nothing if called before the posted runnable has created the dialog, or once the
        // dialog is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.cancel();
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            thread.interrupt();
        }
    }

}

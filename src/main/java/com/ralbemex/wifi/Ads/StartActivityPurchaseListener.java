/*
 * Billing callbacks for the s3_StartActivity screen. Setup, errors and history restores are only
 * logged. A purchase whose id equals BillingManager.productId marks the user VIP in
 * activity.appPrefs and restarts the app from s1_SplashActivity, and any other id clears the VIP
 * flag.
 */
package com.ralbemex.wifi.Ads;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

public class StartActivityPurchaseListener implements BillingManager.BillingListener {
    public final s3_StartActivity activity;

    public StartActivityPurchaseListener(s3_StartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPurchaseHistoryRestored() {
        Log.e("INAPP : ", "onPurchaseHistoryRestored : Call");
    }

    @Override
    public void onBillingInitialized() {
        Log.e("INAPP : ", "onBillingInitialized");
    }

    @Override
    public void onBillingError(int errCode, String error) {
        Log.e("INAPP : ", "onBillingError : " + error);
    }

    @Override
    public void onProductPurchased(String OrderId, Purchase purchaseInfo) {
        Log.e("INAPP : ", "onProductPurchased : " + OrderId);
        // Only an exact, case-sensitive match grants VIP; every other id is treated as a failed
        // subscription.
        if(OrderId.equals(BillingManager.productId)){
            activity.appPrefs.setVip(true);
            Toast.makeText(activity,"Congratulations !!\nYou Can Now Vip member !!" , Toast.LENGTH_SHORT).show();
            Intent i = new Intent(activity,s1_SplashActivity.class);
            activity.startActivity(i);
            // finishAffinity closes this screen and those below it in the task, so back cannot
            // return to pre-purchase screens and the app restarts from the splash with VIP set.
            activity.finishAffinity();

        } else {
            Toast.makeText(activity,"Subcription error !!" , Toast.LENGTH_SHORT).show();
            activity.appPrefs.setVip(false);
        }
    }

}

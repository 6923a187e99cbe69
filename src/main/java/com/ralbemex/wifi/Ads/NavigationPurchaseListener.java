/*
 * Billing callbacks for the s7_Navigation screen. Setup, errors and history restores are only
 * logged. A purchase whose id equals BillingManager.productId marks the user VIP in
 * navigation.prefs and restarts the app from s1_SplashActivity, and any other id clears the VIP
 * flag.
 */
package com.ralbemex.wifi.Ads;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

public class NavigationPurchaseListener implements BillingManager.BillingListener {
    public final s7_Navigation navigation;

    public NavigationPurchaseListener(s7_Navigation navigation) {
        this.navigation = navigation;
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
            navigation.prefs.setVip(true);
            Toast.makeText(navigation,"Congratulations !!\nYou Can Now Vip member !!" , Toast.LENGTH_SHORT).show();
            Intent i = new Intent(navigation, s1_SplashActivity.class);
            navigation.startActivity(i);
            // finishAffinity closes this screen and those below it in the task, so back cannot
            // return to pre-purchase screens and the app restarts from the splash with VIP set.
            navigation.finishAffinity();

        } else {
            Toast.makeText(navigation,"Subcription error !!" , Toast.LENGTH_SHORT).show();
            navigation.prefs.setVip(false);
        }
    }

}

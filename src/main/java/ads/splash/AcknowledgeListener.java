/*
 * Logs the outcome of a purchase acknowledgement, its response code and debug message, and does
 * nothing else; the constructor ignores its BillingManager argument.
 */
package ads.splash;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import com.ralbemex.wifi.Ads.BillingManager;

public class AcknowledgeListener
        implements AcknowledgePurchaseResponseListener {
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        Log.e("billingManager  : ", "acknowledgePurchase: " + result.getResponseCode() + " " + result.getDebugMessage() + "--" + new Object[0]);
    }

    public AcknowledgeListener(BillingManager billingManager) {
    }
}

package ads.splash;

import android.util.Log;

import billing.BillingResponse;
import billing.PurchaseAcknowledgeCallback;

import com.ralbemex.wifi.Ads.BillingManager;

/**
 * Only logs the acknowledgement result; the BillingManager argument is not kept.
 */
public class AcknowledgeListener
        implements PurchaseAcknowledgeCallback {
    public void onAcknowledgeResponse(BillingResponse result) {
        Log.e("billingManager  : ", "acknowledgePurchase: " + result.responseCode + " " + result.debugMessage + "--" + new Object[0]);
    }

    public AcknowledgeListener(BillingManager billingManager) {
    }
}

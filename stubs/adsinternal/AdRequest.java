// Stand-in for the Google Mobile Ads SDK (not served here): an ad request built from an AdRequestBuilder.
package adsinternal;

import java.util.List;

public class AdRequest {
    public final List<String> testDevices;

    public AdRequest(AdRequestBuilder builder) {
        this.testDevices = builder.testDevices;
    }
}

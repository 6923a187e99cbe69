// Stand-in for the Google Mobile Ads SDK (not served here): builds an AdRequest; callers add test device ids.
package adsinternal;

import java.util.ArrayList;
import java.util.List;

public class AdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}

// Stand-in for the Google Mobile Ads SDK (not served here): what an admob.AdLoader loads through.
package adsinternal;

import android.os.RemoteException;

public interface AdLoaderDelegate {
    void loadAd(AdRequestParcel request) throws RemoteException;
}

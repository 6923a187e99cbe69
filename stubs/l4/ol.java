// Stand-in for the Google Mobile Ads SDK (not served here): the app-open ad loader. f2(request) reports a
// placeholder i3.a_2 to the callback of the hf set with G2, on the main looper.
package l4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adsinternal.AdRequestParcel;

public class ol {
    private hf listener;

    public void E2(jk orientation) throws RemoteException {
    }

    public void G2(hf listener) throws RemoteException {
        this.listener = listener;
    }

    public void f2(AdRequestParcel request) throws RemoteException {
        final hf target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.callback.b(new i3.a_2()));
    }
}

/*
 * Remote interface for reading the advertising id and reading or setting the ad-tracking limit;
 * every call may throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService
  extends IInterface
{
  String getId()
    throws RemoteException;
  
  boolean isAdTrackingLimited()
    throws RemoteException;
  
  boolean setAdTrackingLimited(boolean limited)
    throws RemoteException;
}

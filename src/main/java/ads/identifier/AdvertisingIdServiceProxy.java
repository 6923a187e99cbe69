/*
 * Client side of the advertising-id interface that sends each call over a Binder as a Parcel
 * transaction. Each call builds a request that starts with the interface token, passes it to
 * transactAndRead with its code (1 reads the id, 2 sets the limit, 6 reads it), then decodes the
 * reply and recycles it. transactAndRead always recycles the request and returns the reply only on
 * success, so the caller owns that reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy
  implements AdvertisingIdService, IInterface
{
  public final IBinder binder;
  
  public AdvertisingIdServiceProxy(IBinder binder)
  {
    this.binder = binder;
  }
  
  public final Parcel createRequestParcel()
  {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    return parcel;
  }
  
  @Override
  public final boolean setAdTrackingLimited(boolean limited) throws RemoteException {
    Parcel data = createRequestParcel();
    // Booleans travel as ints, 1 or 0; replies are decoded the same way, with any nonzero value
    // read as true.
    data.writeInt(limited ? 1 : 0);
    Parcel reply = transactAndRead(2, data);
    boolean result = (reply.readInt() != 0);
    reply.recycle();
    return result;
  }
  
  @Override
  public IBinder asBinder()
  {
    return binder;
  }
  
  @Override
  public final boolean isAdTrackingLimited() throws RemoteException {
    Parcel data = createRequestParcel();
    data = transactAndRead(6, data);
    boolean limited = (data.readInt() != 0);
    data.recycle();
    return limited;
  }
  
  public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try
    {
      binder.transact(code, data, reply, 0);
      // readException rethrows, on this side, an exception that the remote side wrote into the
      // reply.
      reply.readException();
      return reply;
    }
    catch (RuntimeException | RemoteException e)
    {
      reply.recycle();
      throw e;
    }
    finally
    {
      data.recycle();
    }
  }
  
  @Override
  public final String getId() throws RemoteException {
    Parcel data = createRequestParcel();
    data = transactAndRead(1, data);
    String str = data.readString();
    data.recycle();
    return str;
  }
}

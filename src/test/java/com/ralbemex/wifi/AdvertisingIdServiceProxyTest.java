/*
 * Checks AdvertisingIdServiceProxy against a local Binder that answers for the advertising-id
 * service. The binder checks the interface token, records each call and replies per transaction
 * code. This shows that each proxy method sends the right code and arguments and reads the reply,
 * and that an exception written into the reply reaches the caller.
 */
package com.ralbemex.wifi;

import static org.junit.Assert.*;

import ads.identifier.AdvertisingIdServiceProxy;
import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {
  private static class Service extends Binder {
    final List<String> calls = new ArrayList<>();
    boolean fail;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // enforceInterface throws if the proxy wrote a different token, so a wrong descriptor fails
      // the call.
      data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      if (fail) {
        reply.writeException(new SecurityException("denied"));
        return true;
      }
      reply.writeNoException();
      // Codes 1, 6 and 2 are the ones this test expects the proxy to send for getId,
      // isAdTrackingLimited and setAdTrackingLimited.
      if (code == 1) {
        calls.add("getId");
        reply.writeString("id-42");
      } else if (code == 6) {
        calls.add("isLimited");
        reply.writeInt(1);
      } else if (code == 2) {
        int arg = data.readInt();
        calls.add("set " + arg);
        // Replies with the opposite of the argument: setAdTrackingLimited(true) sends 1, gets 0
        // back and returns false.
        reply.writeInt(1 - arg);
      } else {
        // Returning false marks the transaction as unhandled.
        return false;
      }
      return true;
    }
  }

  @Test
  public void callsReachServiceAndReturnItsAnswers() throws Exception {
    Service service = new Service();
    AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
    assertEquals("id-42", proxy.getId());
    assertTrue(proxy.isAdTrackingLimited());
    assertFalse(proxy.setAdTrackingLimited(true));
    assertTrue(proxy.setAdTrackingLimited(false));
    // The recorded order shows each call arrived once, with true sent as 1 and false as 0.
    assertEquals(List.of("getId", "isLimited", "set 1", "set 0"), service.calls);
    service.fail = true;
    // With fail set, the reply carries a SecurityException, and the test expects both calls to
    // rethrow it.
    assertThrows(SecurityException.class, proxy::getId);
    assertThrows(SecurityException.class, () -> proxy.setAdTrackingLimited(true));
  }
}

// Stand-in for the Google Mobile Ads SDK (not served here): the mobile-ads setting manager, a singleton
// (a()). b is its lock, c its settings (set by c(context)), d/e whether initialization started
// or finished, f the request configuration (never null), g the status used when initialization
// is unavailable; b() gives its version.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adsinternal.MediationAdapterFactory;
import g3.n_2;
import l4.kc0;

public class e0_2 {
    private static final e0_2 instance = new e0_2();

    public final Object b = new Object();
    public Settings c;
    public boolean d;
    public boolean e;
    public n_2 f = new n_2(-1, -1, null, new ArrayList<>());
    public kc0 g;

    public static e0_2 a() {
        return instance;
    }

    public void c(Context context) {
        if (c == null) {
            c = new Settings();
        }
    }

    public String b() {
        return "0";
    }

    /** The settings c(context) sets up. */
    public static class Settings {
        public void z3(MediationAdapterFactory adapterFactory) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void j3(String appId, j4.b_2<?> context) throws RemoteException {
        }
    }
}

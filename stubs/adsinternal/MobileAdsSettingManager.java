// Stand-in for the Google Mobile Ads SDK (not served here): the mobile-ads setting manager, a singleton.
// lock guards it, settings is set up by createSettings(context), isInitializing/isInitialized tell whether
// initialization started or finished, requestConfiguration is never null, initializationStatus is set when
// initialization is unavailable; getVersionString() gives its version.
package adsinternal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

import admob.RequestConfiguration;

public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public Settings settings;
    public boolean isInitializing;
    public boolean isInitialized;
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<>());
    public SdkInitializer initializationStatus;

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    public void createSettings(Context context) {
        if (settings == null) {
            settings = new Settings();
        }
    }

    public String getVersionString() {
        return "0";
    }

    /** The settings createSettings(context) sets up. */
    public static class Settings {
        public void setAdapterFactory(MediationAdapterFactory adapterFactory) throws RemoteException {
        }

        public void initialize() throws RemoteException {
        }

        public void initializeWithAppId(String appId, IObjectWrapper context) throws RemoteException {
        }
    }
}

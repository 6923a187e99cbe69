/*
 * Holds the SSID text that WifiListAdapter binds into a row.
 */
package adapter;

/**
 * One scanned network, shown as one row of the Wi-Fi list.
 */
public class WifiItem {

    public String ssid;

    public WifiItem(String ssid) {
        this.ssid = ssid;
    }
}

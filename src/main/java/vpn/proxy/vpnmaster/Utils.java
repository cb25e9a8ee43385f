/*
 * Gives resource ids as strings, so drawables can be stored and loaded like URLs.
 */
package vpn.proxy.vpnmaster;

public class Utils {
    /**
     * The android.resource:// URL of one of this app's drawables.
     */
    public static String getImgURL(int resourceId) {
        return "android.resource://vpn.proxy.vpnmaster/" + resourceId;
    }
}

/*
 * Fixed values read by the rest of the app: the account a server gets before any choice is saved,
 * and the ad unit, game and placement ids that the ad helpers load.
 */
package vpn.proxy.vpnmaster;

/**
 * Settings: the VPN account, and the ad ids (AdMob's are Google's public test ids).
 */
public class Constant {
    public static final String USERNAME = "vpnuser";
    public static final String PASSWORD = "vpnpass";

    public static final String ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String ADMOB_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    public static final String ADMOB_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";

    public static final String UNITY_GAME_ID = "1234567";
    public static final String UNITY_INTERSTITIAL_ID = "video";
}

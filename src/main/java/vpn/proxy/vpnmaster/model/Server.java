/*
 * A value passed from the server list to the panel and the preferences. The constructor sets all
 * five fields and only getters follow, so a new selection means a new Server.
 */
package vpn.proxy.vpnmaster.model;

/**
 * One VPN server of the drawer: its name, flag image URL, .ovpn asset and account.
 */
public class Server {
    private String country;
    private String flagUrl;
    /**
     * Names an asset file that MainFragment.startVpn opens as the OpenVPN profile.
     */
    private String ovpn;
    private String ovpnUserName;
    private String ovpnUserPassword;

    public Server(String country, String flagUrl, String ovpn, String ovpnUserName, String ovpnUserPassword) {
        this.country = country;
        this.flagUrl = flagUrl;
        this.ovpn = ovpn;
        this.ovpnUserName = ovpnUserName;
        this.ovpnUserPassword = ovpnUserPassword;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getOvpn() {
        return ovpn;
    }

    public String getOvpnUserName() {
        return ovpnUserName;
    }

    public String getOvpnUserPassword() {
        return ovpnUserPassword;
    }
}

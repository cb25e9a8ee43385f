/*
 * Callback that hands a chosen Server to its implementer, such as MainActivity's fragment.
 */
package vpn.proxy.vpnmaster.interfaces;

import vpn.proxy.vpnmaster.model.Server;

public interface ChangeServer {
    public void newServer(Server server)   ;
}

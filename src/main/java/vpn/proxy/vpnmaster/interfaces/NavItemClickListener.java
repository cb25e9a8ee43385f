/*
 * Callbacks for a plain row tap and a locked-row tap, each identified by list position.
 */
package vpn.proxy.vpnmaster.interfaces;

import android.view.View;

public interface NavItemClickListener {
    public void clickedItem(int position)   ;
    public void unLockServerClicked(int position, View view) ;
}

/*
 * Unity Ads listener that reacts only when an ad finishes, whatever its finish state, by asking
 * CommonFunctions to load an interstitial with the stored context; the ready, start and error
 * events do nothing.
 */
package vpn.proxy.vpnmaster.listener;

import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import vpn.proxy.vpnmaster.CommonFunctions;

public class UnityAdsListener implements IUnityAdsListener {
    Context context;
    public UnityAdsListener(Context context){
        this.context = context;
    }
    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        CommonFunctions.loadInterstitial(context);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

    }
}

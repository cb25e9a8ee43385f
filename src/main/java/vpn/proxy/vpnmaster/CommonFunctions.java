/*
 * Static helpers that activities and fragments call to create, load and show ads. Banner and
 * native ads are built in code and inserted into views that the calling activity's layout must
 * contain: bannerAdlayout and nativeAdContainer. The AdMob interstitial lives in a static field,
 * so loadInterstitialAd must run before showInterstitialAd can show it. loadInterstitial prepares
 * the Unity placement that showInterstitialAd falls back to.
 */
package vpn.proxy.vpnmaster;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.UnityAds;

import vpn.proxy.vpnmaster.listener.UnityAdsListener;

/**
 * The ads: AdMob banner, native, interstitial and rewarded video, and the Unity interstitial.
 */
public class CommonFunctions {
    /**
     * Set by loadInterstitialAd and replaced on each call, so only the latest request can be
     * shown; it is null until the first call.
     */
    private static InterstitialAd interstitialAd;
    private static RewardedAd rewardedAd;

    /**
     * Adds a loaded AdMob banner to the activity's bannerAdlayout.
     */
    public static void DisplayBanner(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constant.ADMOB_BANNER_ID);
        ((ViewGroup) activity.findViewById(R.id.bannerAdlayout)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests an AdMob native ad; one that loads is shown in the activity's nativeAdContainer.
     */
    public static void InitializeAdMobAdvancedNativeAds(Activity activity) {
        AdLoader adLoader = new AdLoader.Builder(activity, Constant.ADMOB_NATIVE_ID)
                .forUnifiedNativeAd(nativeAd -> {
                    UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    adView.addView(headline);
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);
                    ViewGroup container = activity.findViewById(R.id.nativeAdContainer);
                    // Clearing first keeps a single native ad in the container each time an ad
                    // loads.
                    container.removeAllViews();
                    container.addView(adView);
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Constant.ADMOB_INTERSTITIAL_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the AdMob interstitial when it has loaded, else the Unity one when that is ready.
     */
    public static void showInterstitialAd(Activity activity) {
        // The null check covers a show before any loadInterstitialAd. When neither network is
        // ready, nothing is shown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (UnityAds.isReady(Constant.UNITY_INTERSTITIAL_ID)) {
            UnityAds.show(activity, Constant.UNITY_INTERSTITIAL_ID);
        }
    }

    /**
     * Initializes Unity Ads on the first call and loads its interstitial placement.
     */
    public static void loadInterstitial(Context context) {
        // Initializing only once keeps the first listener; later calls only request the placement
        // again.
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(context, Constant.UNITY_GAME_ID, new UnityAdsListener(context));
        }
        UnityAds.load(Constant.UNITY_INTERSTITIAL_ID);
    }

    public static void loadRewardedVideoAd(Context context) {
        rewardedAd = new RewardedAd(context, Constant.ADMOB_REWARDED_ID);
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback());
    }
}

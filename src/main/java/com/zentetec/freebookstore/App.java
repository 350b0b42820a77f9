/*
 * Application that loads an interstitial ad at startup and keeps one loaded ad and the most
 * recently started activity. It shows the ad on that activity when the process comes back to the
 * foreground (but not on the first start) or when incrementAdCount passes the stored "AdsNum"
 * threshold. After a dismissal or a failure to show, the ad is dropped and a new one is requested.
 * Pro users are never shown the ad.
 */
package com.zentetec.freebookstore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import app.codec.ProUserCheck;
import app.codec.PreferenceHelper;

import i1.f_2;
import i1.l_2;
import i1.m_2;

import o1.b_2;

import t1.a_2;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    private static App instance;
    /**
     * Static, so only the first ON_START of the process skips the ad; that call clears the flag.
     */
    private static boolean firstLaunch = true;
    private a_2 interstitialAd;
    private Activity currentActivity;
    /**
     * Counts incrementAdCount calls since the threshold was last crossed.
     */
    private int adShowCount = 0;
    private boolean inBackground = false;
    /**
     * True from a show until b() or c() fires. While it is set, onActivityStarted leaves
     * currentActivity unchanged.
     */
    private boolean adShowing = false;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        instance = this;
        initAds();
    }

    /**
     * Gets process-wide ON_START and ON_STOP events after initAds registers it with
     * ProcessLifecycleOwner.
     */
    class ApplicationObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onForeground() {
            inBackground = false;
            if (firstLaunch) {
                firstLaunch = false;
                return;
            }
            showInterstitialAd();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onBackground() {
            inBackground = true;
        }
    }

    public static App getInstance() {
        return instance;
    }

    private void initAds() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
        MobileAds.a(this, status -> onAdsInitialized(status));
        loadInterstitialAd();
    }

    // The initialization status is not used.
    private static void onAdsInitialized(b_2 status) {
    }

    private void loadInterstitialAd() {
        a_2.b(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new f_2.a_2().c(), new t1.b_2() {
            @Override
            public void a(@NonNull m_2 loadAdError) {
                App.this.interstitialAd = null;
            }

            @Override
            public void b(@NonNull a_2 ad) {
                App.this.interstitialAd = ad;
                // b() and c() both clear the ad and load a new one. e() only clears the reference
                // and loads nothing.
                ad.c(new l_2() {
                    @Override
                    public void b() {
                        App.this.adShowing = false;
                        App.this.interstitialAd = null;
                        App.this.loadInterstitialAd();
                    }

                    @Override
                    public void c(@NonNull i1.a_2 adError) {
                        App.this.adShowing = false;
                        App.this.interstitialAd = null;
                        App.this.loadInterstitialAd();
                    }

                    @Override
                    public void a() {
                        super.a();
                        // Setting HideScreenAds to "1" makes the next showInterstitialAd call skip
                        // the show.
                        PreferenceHelper.getInstance().putString("HideScreenAds", "1");
                    }

                    @Override
                    public void e() {
                        App.this.interstitialAd = null;
                    }
                });
            }
        });
    }

    /**
     * With the default AdsNum of 7, the 8th call makes count 8, which is more than 7, so the
     * counter becomes 1 and a show is tried; the next try comes 7 calls later.
     */
    public void incrementAdCount() {
        int adsNum = PreferenceHelper.getInstance().getInt("AdsNum", 7);
        int count = this.adShowCount + 1;
        this.adShowCount = count;
        if (count > adsNum) {
            this.adShowCount = count - adsNum;
            showInterstitialAd();
        }
    }

    public boolean isInBackground() {
        return this.inBackground;
    }

    public void showInterstitialAd() {
        if (ProUserCheck.isProUser()) {
            return;
        }
        // A HideScreenAds value other than "0", no loaded ad, or no recorded activity skips the
        // show. The flag is reset to "0" in either path, so a skip it causes lasts for one attempt
        // only.
        if (!"0".equals(PreferenceHelper.getInstance().getString("HideScreenAds", "0")) || this.interstitialAd == null || this.currentActivity == null) {
            PreferenceHelper.getInstance().putString("HideScreenAds", "0");
            return;
        }
        // Set before the show, so activities started while the ad is up are not recorded as
        // currentActivity.
        this.adShowing = true;
        this.interstitialAd.e(this.currentActivity);
        PreferenceHelper.getInstance().putString("HideScreenAds", "0");
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (this.adShowing) {
            return;
        }
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }
}

/*
 * Robolectric tests of App's interstitial ad rules, counting ads as shown dialogs. An ad appears
 * once the count passes the stored AdsNum, one show is skipped after a click, none appear for a
 * paid user, and one appears on return to the foreground but none on first start. setUp nulls
 * PreferenceHelper's static instance by reflection, so getInstance does not reuse one left by an
 * earlier test. tearDown resets the paid flag and App's static firstLaunch.
 */
package com.zentetec.freebookstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.codec.PreferenceHelper;
import billing.Billing;

@RunWith(RobolectricTestRunner.class)
public class AppAdsTest {
    private App app;

    @Before
    public void setUp() throws Exception {
        set(PreferenceHelper.class, null, "instance", null);
        app = App.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        Billing.setPaid(false);
        set(App.class, null, "firstLaunch", true);
    }

    @Test
    public void countPastAdsNumShowsAnAdKeepsTheRemainderAndADismissedAdIsReplaced() {
        // With AdsNum 2, two increments show nothing and the third shows one ad.
        PreferenceHelper.getInstance().putInt("AdsNum", 2);
        start();
        app.incrementAdCount();
        app.incrementAdCount();
        assertEquals(0, shown());
        app.incrementAdCount();
        assertEquals(1, shown());
        // idle() runs the work posted by the dismissal. Afterwards two more increments bring the
        // second ad, against three for the first, so the count past AdsNum carries over instead of
        // starting again at 0.
        ad().dismiss();
        idle();
        app.incrementAdCount();
        assertEquals(1, shown());
        app.incrementAdCount();
        assertEquals(2, shown());
    }

    @Test
    public void clickedAdSuppressesExactlyTheNextShow() {
        start();
        // Clicking the ad's content view counts as a click. After dismissal the next show is
        // skipped (still 1 shown) and the one after shows again (2).
        app.showInterstitialAd();
        ((ViewGroup) ad().findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad().dismiss();
        idle();
        app.showInterstitialAd();
        assertEquals(1, shown());
        app.showInterstitialAd();
        assertEquals(2, shown());
    }

    @Test
    public void onlyAPaidUserSeesNoAds() {
        start();
        // While paid, a show request adds no dialog; once unpaid, the same request shows one.
        Billing.setPaid(true);
        app.showInterstitialAd();
        assertEquals(0, shown());
        Billing.setPaid(false);
        app.showInterstitialAd();
        assertEquals(1, shown());
    }

    @Test
    public void returningToTheForegroundShowsOneAdButTheFirstStartNone() throws Exception {
        // ProcessLifecycleOwner is a process singleton already moved by earlier activity starts.
        // The loop keeps the last observer in its map as appObserver. The test then gives the
        // owner a new registry with zeroed counters, marked as paused and stopped, and re-adds
        // that observer to it.
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        LifecycleObserver appObserver = null;
        for (Map.Entry<LifecycleObserver, ?> e : (Iterable<Map.Entry<LifecycleObserver, ?>>) get(owner.getLifecycle(), "mObserverMap")) {
            appObserver = e.getKey();
        }
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        set(ProcessLifecycleOwner.class, owner, "mRegistry", registry);
        set(ProcessLifecycleOwner.class, owner, "mStartedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "mResumedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "mPauseSent", true);
        set(ProcessLifecycleOwner.class, owner, "mStopSent", true);
        registry.addObserver(appObserver);
        // The initializer provider's onCreate calls ProcessLifecycleOwner.init, hooking the reset
        // owner to activity callbacks again.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.zentetec.freebookstore.lifecycle-process");

        ActivityController<Activity> screen = start();
        assertFalse(app.isInBackground());
        // First start: no ad.
        assertEquals(0, shown());
        screen.pause().stop();
        // Idling one second lets the owner's delayed stop event run, since ProcessLifecycleOwner
        // waits briefly before reporting a stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(app.isInBackground());
        screen.start().resume();
        idle();
        assertFalse(app.isInBackground());
        // Coming back shows exactly one ad.
        assertEquals(1, shown());
    }

    /**
     * setup() takes the activity through create, start and resume; idle then runs work posted
     * along the way.
     */
    private static ActivityController<Activity> start() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        idle();
        return screen;
    }

    /**
     * The most recent dialog, taken as the current ad.
     */
    private static Dialog ad() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Counts every dialog shown so far in the test, so the asserted totals accumulate.
     */
    private static int shown() {
        return ShadowDialog.getShownDialogs().size();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object get(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * A static field is set by passing null as the target.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}

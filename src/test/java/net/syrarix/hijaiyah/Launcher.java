/*
 * Walks the startup chain screen by screen: it starts the portal and passes it to Host, builds
 * Intro, then repeatedly takes the intent the current screen started and builds the activity that
 * intent names, until that activity is a MainMenuActivity. It then prints what sits first in the
 * main menu's ad layout: the HTML handed to it if it is a WebView, otherwise its class name.
 */
package net.syrarix.hijaiyah;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import portal.Portal;

/** Starts the app as a user does, from the launcher activity to the main menu, with the host's part played here. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Portal portal = Host.startPortal();
        Host.setUp(portal);
        Activity screen = Robolectric.buildActivity(Intro.class).setup().get();
        System.out.println("screen: Intro");
        while (!(screen instanceof MainMenuActivity)) {
            // A separate effectively final copy is needed because the lambda below cannot capture
            // screen, which the loop reassigns.
            Activity from = screen;
            Host.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
            // The wait above only peeks, which leaves the intent queued; getNextStartedActivity
            // removes it, so the next round sees only later starts.
            Intent intent = shadowOf(from).getNextStartedActivity();
            // The class is loaded by name so any screen the previous one chose can be built; the
            // intent is passed on so its extras reach the new screen.
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getSimpleName());
        }
        ViewGroup banner = screen.findViewById(R.id.adsLayoutMainmenu);
        // The wait is for a first child to appear, rather than reading the layout right after
        // setup.
        Host.idleUntil(() -> banner.getChildCount() > 0);
        Object ad = banner.getChildAt(0);
        // getLastLoadDataWithBaseURL is Robolectric's record of the last loadDataWithBaseURL call
        // on that WebView.
        System.out.println("banner: " + (ad instanceof WebView
                ? "house ad " + shadowOf((WebView) ad).getLastLoadDataWithBaseURL().data : ad.getClass().getName()));
        portal.stop();
    }
}

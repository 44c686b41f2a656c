/*
 * Checks the startup chain against a running portal: Intro plays its sound and finishes, Landing
 * finishes after starting the next screen, and the prefs then hold values from the portal's
 * settings. Each test gets its own portal from setUp, and the After method stops it even when an
 * assertion fails.
 */
package net.syrarix.hijaiyah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import portal.Portal;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Portal portal;

    @Before
    public void setUp() throws Exception {
        portal = Host.startPortal();
        Host.setUp(portal);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    // The splash's sound ends, Landing fetches the cloud config, the main menu opens.
    @Test
    public void introThenLandingThenMainMenu() throws Exception {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        assertEquals(Host.sound(R.raw.rcm2), Host.lastSound());
        Host.idleUntil(intro::isFinishing);

        Landing landing = Host.next(intro, Landing.class);
        Host.idleUntil(() -> shadowOf(landing).peekNextStartedActivity() != null);
        assertTrue(landing.isFinishing());
        Host.next(landing, MainMenuActivity.class);

        SharedPreferences prefs = Host.prefs();
        assertTrue(prefs.getBoolean("use_hads", false));
        assertEquals(portal.base + "ads", prefs.getString("hads_url", null));
        assertEquals(1L, prefs.getLong("cloud_config_interval", 0));
    }
}

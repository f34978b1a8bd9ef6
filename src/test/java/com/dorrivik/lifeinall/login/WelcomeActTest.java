/*
 * Checks the splash screen: the skip label counts down from 5 and tapping it opens login and
 * finishes the splash, while a logged-in user is sent to the main screen by the countdown alone.
 */
package com.dorrivik.lifeinall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrivik.lifeinall.module.home.ui.MainActivity;
import com.dorrivik.lifeinall.module.home.ui.WelcomeAct;
import com.dorrivik.lifeinall.module.login.LoginAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WelcomeActTest extends LoginTestBase {
    @Test
    public void splashCountsDownAndSkipOpensLogin() {
        ActivityController<WelcomeAct> c = Robolectric.buildActivity(WelcomeAct.class).setup();
        WelcomeAct a = c.get();
        waitFor(() -> "5跳过".equals(text(a, "skipView")));
        // Waiting for the second label shows that the counter really ticks rather than being drawn
        // once.
        waitFor(() -> "4跳过".equals(text(a, "skipView")));
        click(a, "skipView");
        started(a, LoginAct.class);
        assertTrue(a.isFinishing());
        c.pause().stop().destroy(); // the finished splash goes, and its countdown with it
    }

    @Test
    public void countdownEndOpensMainWhenLoggedIn() {
        loginAs("1");
        WelcomeAct a = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        // No click here, so the main screen can only be started by the countdown running out.
        started(a, MainActivity.class);
    }
}

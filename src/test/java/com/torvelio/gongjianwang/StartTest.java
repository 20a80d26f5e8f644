/*
 * Drives a first launch through the welcome, guide and main screens, and checks the main screen's
 * tabs against the stub server's data. The system never starts a screen: each test takes the
 * Intent recorded by the previous screen's shadow and builds the next activity from it. setUp
 * starts the server and grants permissions, and tearDown waits out requests and closes dialogs.
 * welcomeToAgreement is the common first step of both tests.
 */
package com.torvelio.gongjianwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelio.gongjianwang.ui.common.activity.GuideActivity;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.torvelio.gongjianwang.ui.entrance.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start (J1-J3): the launcher activity, the runtime permissions granted as the user would, the first-run
 * agreement, the guide pages and the main screen's five tabs, against the backend stand-in. Leaves a screenshot of
 * each tab in target/screenshots. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Both tests need the server up, and the app pointed at it, before any screen is built. They
     * also need the permissions granted before the welcome screen asks for them.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.server();
        TestServer.grantPermissions();
    }

    /**
     * Waits out requests and closes leftover dialogs, so the next test's setUp starts from a quiet
     * main looper.
     */
    @After
    public void tearDown() throws Exception {
        TestServer.settle();
    }

    /** Welcome screen until its first-run agreement dialog shows. */
    private WelcomeActivity welcomeToAgreement() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Moves the main looper's clock 1.6 s forward so that the welcome screen's delayed work
        // runs; the agreement must be showing after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("agreement dialog", agreement);
        assertTrue(agreement.isShowing());
        return welcome;
    }

    @Test
    public void launchAgreeGuideAndMainTabs() throws Exception {
        WelcomeActivity welcome = welcomeToAgreement();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_quan_confirm).performClick();
        // Confirming starts the guide screen and finishes the welcome one. The recorded Intent is
        // reused below to build the guide screen.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pages.getAdapter().getCount());
        guide.findViewById(R.id.btn_guide).performClick(); // not on the last page yet: stays
        assertNull(shadowOf(guide).getNextStartedActivity());
        // Jumps to the third and last page without animation; idle() then lets the page change
        // settle before the button is pressed again.
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btn_guide).performClick();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built with the guide's Intent. The controller is kept so that the screen can be torn
        // down at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        final MainActivity main = controller.get();
        // the update check answers with a newer version: its dialog shows; the user declines it
        TestServer.waitFor(() -> TestServer.shownDialog(R.id.tv_dialog_version) != null);
        Dialog update = TestServer.shownDialog(R.id.tv_dialog_version);
        assertEquals("V1.0.1", ((TextView) update.findViewById(R.id.tv_dialog_version)).getText().toString());
        update.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(update.isShowing());

        // the supply home is filled from the stand-in's data
        final RecyclerView hot = main.findViewById(R.id.rv_supply_and_demand_classification_entrance);
        // The home list fills only after the HTTP answer comes back on an io thread, so the looper
        // runs until the adapter has rows.
        TestServer.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        TestServer.screenshot(main, "tab0");

        ViewGroup tabs = main.findViewById(R.id.act_main_bnb);
        assertEquals(5, tabs.getChildCount());
        String[] titles = {"供货", "求货", "发布", "订阅", "我的"};
        ViewPager pager = main.findViewById(R.id.act_main_vp);
        for (int i = 0; i < 5; i++) {
            // Child 1 of each tab view holds its title text.
            assertEquals(titles[i], ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        for (int i : new int[]{1, 3, 4}) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The centre tab has no page, so the tabs after it sit one page lower: tab 1 shows
            // page 1, tab 3 shows page 2 and tab 4 shows page 3.
            assertEquals(i < 2 ? i : i - 1, pager.getCurrentItem());
            TestServer.screenshot(main, "tab" + i);
        }
        // the centre tab asks a logged-out user to log in and keeps the page
        tabs.getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The pager stays on page 3, where tab 4 left it.
        assertEquals(3, pager.getCurrentItem());
        controller.pause().stop().destroy(); // no later test gets this screen's events
    }

    @Test
    public void decliningTheAgreementLeavesTheApp() {
        WelcomeActivity welcome = welcomeToAgreement();
        View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_quan_cancel);
        // Declining finishes the welcome screen and starts nothing else.
        cancel.performClick();
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}

/*
 * Covers the app's first steps under Robolectric: the launcher's consent dialog, what agreeing or
 * refusing does to the launcher and to the stored isReadPrivacy flag, and the main screen's bottom
 * tabs and double back press. press clicks a button on the latest alert dialog and idles the main
 * looper so its handler finishes; agreedMain chains launch, agree and next to reach the main
 * screen.
 */
package com.zalnolin.yd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import com.nnjyxr.gaoqingmap.R;
import com.zalnolin.yd.net.ServerTestBase;
import com.zalnolin.yd.net.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Start from the launcher, consent, the main screen's tabs and the double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends ServerTestBase {

    private static SplLaunchActivity launch() {
        return Robolectric.buildActivity(SplLaunchActivity.class).setup().get();
    }

    /**
     * Uses the most recent alert dialog, so it must be called after the launcher has shown its
     * consent dialog.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A first start from the launcher: agreeing opens the main screen. */
    static MainActivity agreedMain() {
        SplLaunchActivity launcher = launch();
        press(DialogInterface.BUTTON_POSITIVE);
        // The main screen is obtained through next, given the launcher and the class it is
        // expected to start.
        return next(launcher, MainActivity.class);
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeingOpensTheMainScreenThenLaterLaunchesGoStraightOn() {
        SplLaunchActivity first = launch();
        // The first dialog is kept so later checks can prove no second alert dialog appears.
        Object consent = ShadowAlertDialog.getLatestDialog();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        // Nothing starts until the user answers the dialog.
        assertNull(shadowOf(first).getNextStartedActivity());
        press(DialogInterface.BUTTON_POSITIVE);
        next(first, MainActivity.class);
        // After agreeing, the latest alert dialog is still the consent one, the launcher finishes
        // and the isReadPrivacy preference reads true.
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(first.isFinishing());
        assertTrue((boolean) SharePreferenceUtils.get("isReadPrivacy", false));

        // With the flag stored, a second launch starts MainActivity at once and shows no new alert
        // dialog.
        SplLaunchActivity second = launch();
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplLaunchActivity activity = launch();
        // Refusing finishes the launcher without starting anything and leaves isReadPrivacy at its
        // default of false.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
    }

    @Test
    public void tabsSwitchPagesAndHighlightTheirOwnIconAndTextAndBackTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Pager page 0 goes with item3's icon, while items 1, 2 and 4 select pages 1, 2 and 3.
        assertEquals(0, main.viewBinding.viewPager.getCurrentItem());
        assertIcon(R.mipmap.item3_s, main.viewBinding.item3Icon);
        main.viewBinding.item1Layout.performClick();
        assertEquals(1, main.viewBinding.viewPager.getCurrentItem());
        assertIcon(R.mipmap.item1_s, main.viewBinding.item1Icon);
        assertIcon(R.mipmap.item3_n, main.viewBinding.item3Icon);
        // The chosen tab's text is #ffffff and the others' #80ffffff.
        assertEquals(Color.parseColor("#ffffff"), main.viewBinding.item1Text.getCurrentTextColor());
        assertEquals(Color.parseColor("#80ffffff"), main.viewBinding.item3Text.getCurrentTextColor());
        main.viewBinding.item2Layout.performClick();
        assertEquals(2, main.viewBinding.viewPager.getCurrentItem());
        assertIcon(R.mipmap.item2_s1, main.viewBinding.item2Icon);
        main.viewBinding.item4Layout.performClick();
        assertEquals(3, main.viewBinding.viewPager.getCurrentItem());
        assertIcon(R.mipmap.item4_s, main.viewBinding.item4Icon);
        // Choosing another tab turns the previous tab's icon back to its normal form.
        assertIcon(R.mipmap.item2_n1, main.viewBinding.item2Icon);

        // The first back press only shows a toast and keeps the screen; the second, with no clock
        // time passed, finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.zayctccx), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static void assertIcon(int resId, ImageView view) {
        // Compares the resource id the drawable was created from, as Robolectric's shadow records
        // it.
        assertEquals(resId, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}

/*
 * Calls RegisterInputUtils.check with one bad field at a time, using a real Robolectric activity
 * and an agreement CheckBox. After each refusal it reads the latest toast to see which message was
 * shown. The final call, with every field valid and the box ticked, must pass.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The registration checks refuse each bad field with a toast naming it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterInputUtilsTest {

    @Test
    public void eachBadFieldIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckBox agreement = new CheckBox(activity);
        agreement.setChecked(true);
        // An empty user name gives the toast saying the user name cannot be empty.
        assertFalse(RegisterInputUtils.check("", "pw", "13800138000", agreement, activity));
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(RegisterInputUtils.check("amy", "", "13800138000", agreement, activity));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused; the phone number must have 11.
        assertFalse(RegisterInputUtils.check("amy", "pw", "1380013800", agreement, activity));
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // Every text field is valid but the box is unticked, so only the agreement check fails.
        agreement.setChecked(false);
        assertFalse(RegisterInputUtils.check("amy", "pw", "13800138000", agreement, activity));
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        agreement.setChecked(true);
        assertTrue(RegisterInputUtils.check("amy", "pw", "13800138000", agreement, activity));
    }
}

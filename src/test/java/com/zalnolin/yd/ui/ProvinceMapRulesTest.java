/*
 * Rules of the province map screens are tested without the city list: screens open directly with
 * the "map" extra, and "downloaded" maps are stub files copied into files/maps. The download test
 * covers an empty history, a failed download that removes its partial file, and a downloaded map
 * whose button opens the viewer. Saving is checked in order against login, VIP, storage
 * permission, an existing copy and a missing source. login, save, waitFor and idleFor come from
 * ProvinceMapJobsTest.
 */
package com.zalnolin.yd.ui;

import static com.zalnolin.yd.ui.ProvinceMapJobsTest.idleFor;
import static com.zalnolin.yd.ui.ProvinceMapJobsTest.login;
import static com.zalnolin.yd.ui.ProvinceMapJobsTest.save;
import static com.zalnolin.yd.ui.ProvinceMapJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.zalnolin.yd.net.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.dialog.PayDialog;

/** Rules of the province maps; ProvinceMapJobsTest has the rest: viewer after download, history, top bar, baidumap. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceMapRulesTest extends ServerTestBase {

    private static Path file(String name) throws Exception {
        // Creates the maps folder if needed and returns the map file's path without creating the
        // file.
        return Files.createDirectories(RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("maps")).resolve(name + ".png");
    }

    private static void downloaded(String name) throws Exception {
        // Files.copy without REPLACE_EXISTING throws if the file exists, so each name is placed
        // once.
        Files.copy(Paths.get("stubs/server/data/maps", name + ".png"), file(name));
    }

    /** The screen as the list opens it. */
    private static <T extends Activity> T open(Class<T> screen, String name) {
        // The name goes in unescaped, so an empty name gives title '' and fileName '.png'.
        String map = "{'title':'" + name + "','fileName':'" + name + ".png'}";
        return Robolectric.buildActivity(screen, new Intent().putExtra("map", map)).setup().get();
    }

    @Test
    public void emptyHistoryFailedDownloadAndDownloadedMapButton() throws Exception {
        CityHistoryActivity history = open(CityHistoryActivity.class, "");
        // The history screen must show its no-data view when there is no history.
        waitFor(() -> history.viewBinding.notData.getVisibility() == View.VISIBLE ? 1 : null);

        MapsDetailsActivity details = open(MapsDetailsActivity.class, "tibet");
        details.viewBinding.actionButton.performClick();
        // What a broken transfer leaves (the server has no such map).
        Files.write(file("tibet"), new byte[9]);
        waitFor(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()) ? 1 : null);
        // The failed download must delete the partial file, not leave it to look downloaded.
        assertFalse(Files.exists(file("tibet")));
        assertNull(shadowOf(details).getNextStartedActivity());

        downloaded("yunnan");
        details = open(MapsDetailsActivity.class, "yunnan");
        // An existing file switches the button to 查看地图, and the tap opens the viewer without a
        // download.
        assertEquals("查看地图", details.viewBinding.actionButton.getText().toString());
        details.viewBinding.actionButton.performClick();
        assertEquals(Map360DetailsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingNeedsLoginVipAndPermissionThenCopiesOnce() throws Exception {
        downloaded("zhejiang");
        Map360DetailsActivity viewer = open(Map360DetailsActivity.class, "zhejiang");
        save(viewer);
        // Not logged in, save starts the login screen and shows 请先登录.
        assertEquals(LginActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login("sam", false);
        save(viewer);
        // Logged in but unpaid, save shows the PayDialog; it is dismissed so later dialog checks
        // start clear.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        login("sam", true);
        String write = "android.permission.WRITE_EXTERNAL_STORAGE";
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(write);
        save(viewer);
        ShadowActivity.PermissionsRequest asked = shadowOf(viewer).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED, so the viewer must report the storage failure.
        viewer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        idleFor(0);
        assertEquals("保存失败，请开启存储权限！", ShadowToast.getTextOfLatestToast());

        // A copy saved before is found and not written again.
        File saved = new File(Environment.getExternalStorageDirectory(), "高清地图/" + "zhejiang".hashCode() + ".png");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(write);
        save(viewer);
        waitFor(() -> ("保存成功" + saved).equals(ShadowToast.getTextOfLatestToast()) ? 1 : null);
        // The length stays 1, so the existing copy was reported and not overwritten.
        assertEquals(1, saved.length());

        // A copy that fails (the map file is gone) is not reported as saved.
        saved.delete();
        Files.delete(file("zhejiang"));
        save(viewer);
        // With the source gone, the result must be 保存失败, not a success toast.
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()) ? 1 : null);
    }
}

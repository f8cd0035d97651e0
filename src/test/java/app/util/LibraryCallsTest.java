/*
 * Checks four library calls under Robolectric. CoordinateConverter.convert is tested against known
 * Mercator values, sign symmetry and input clamping. The other three cover StringUtils join, split
 * and isEmpty, GeoUtils.getWindDirection across compass sectors, and ToastUtils showing a string
 * resource. Each test stands alone; only the toast test needs Robolectric's application and shadow
 * toast.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import com.nnjyxr.gaoqingmap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** The library calls compute their documented results. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void convertGivesBaiduMercatorNorthAndSouthOfTheEquator() {
        // A point near 116.404°E, 39.915°N must give x ≈ 12958175 and y ≈ 4825923.77, each within
        // one unit.
        Map<String, Double> north = CoordinateConverter.convert(116.404, 39.915);
        assertEquals(12958175.0, north.get("x"), 1.0);
        assertEquals(4825923.77, north.get("y"), 1.0);
        Map<String, Double> north10 = CoordinateConverter.convert(106.0, 10.0);
        // Mirrored inputs must give exactly mirrored outputs, and a point at 10°S must land more
        // than a million units below the equator.
        Map<String, Double> south10 = CoordinateConverter.convert(-106.0, -10.0);
        assertEquals(-north10.get("x"), south10.get("x"), 1e-6);
        assertEquals(-north10.get("y"), south10.get("y"), 1e-6);
        assertTrue(south10.get("y") < -1_000_000);
        // south of 15° too, each latitude takes its own band, as in the north
        assertEquals(-CoordinateConverter.convert(106.0, 50.0).get("y"), CoordinateConverter.convert(106.0, -50.0).get("y"), 1e-6);
        // out of range input is wrapped in longitude and clamped in latitude
        assertEquals(CoordinateConverter.convert(-170.0, 74.0), CoordinateConverter.convert(190.0, 80.0));
    }

    @Test
    public void stringUtilsJoinSplitAndEmpty() {
        assertEquals("a,b", StringUtils.join(Arrays.asList("a", "b"), ","));
        assertEquals("", StringUtils.join(Collections.emptyList(), ","));
        // split takes a regular expression, so the pipe has to be escaped.
        assertArrayEquals(new String[]{"a", "b"}, StringUtils.split("a|b", "\\|"));
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // isEmpty counts only null and the empty string; a single space is not empty.
        assertEquals(false, StringUtils.isEmpty(" "));
    }

    @Test
    public void windDirectionNamesTheEightSectors() {
        // Sectors are 45° wide and centred on their names: 10° is north, 30° northeast, 300°
        // northwest, and 337.5°, the boundary, still counts as north.
        assertEquals("北", GeoUtils.getWindDirection(10f));
        assertEquals("东北", GeoUtils.getWindDirection(30f));
        assertEquals("东", GeoUtils.getWindDirection(90f));
        assertEquals("南", GeoUtils.getWindDirection(180f));
        assertEquals("西北", GeoUtils.getWindDirection(300f));
        assertEquals("北", GeoUtils.getWindDirection(337.5f));
    }

    @Test
    public void toastShowsTheAppsStringResource() {
        // R.string.not_empty must resolve to the text checked below, which ties the toast to the
        // app's own resources.
        ToastUtils.showToast(RuntimeEnvironment.getApplication(), R.string.not_empty, Toast.LENGTH_SHORT);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
    }
}

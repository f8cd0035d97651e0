/*
 * Runs GeoUtils.pickRandomSpots on a four-item page parsed by Gson and checks the list and the
 * first entity handed to the callback. The five-second timeout turns a merge that never ends into
 * a test failure instead of a hang.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;
import com.zalnolin.yd.net.util.GsonUtil;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Merging a short page into the VR list must end. */
public class GeoUtilsTest {

    @Test(timeout = 5000)
    public void pickRandomSpotsEndsOnAShortPage() {
        // Titles A, B, A, C; only the first A is non-vip, and the test expects two picked entries
        // with that free entity titled A.
        List<ScenicSpotVO> page = GsonUtil.fromJson("[{title:'A',vip:false},{title:'B',vip:true},"
                + "{title:'A',vip:true},{title:'C',vip:true}]", new TypeToken<List<ScenicSpotVO>>() { }.getType());
        AtomicReference<List<ScenicSpotVO>> picked = new AtomicReference<>();
        AtomicReference<ScenicSpotVO> first = new AtomicReference<>();
        // 15 is the requested count, far more than the page holds.
        GeoUtils.pickRandomSpots(page, 15, (list, freeEntity) -> {
            picked.set(list);
            first.set(freeEntity);
        });
        assertEquals(2, picked.get().size());
        assertEquals("A", first.get().getTitle());
    }
}

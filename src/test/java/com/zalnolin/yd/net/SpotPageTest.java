/*
 * Checks the scenic-spot list calls against the StubServer. net wraps DataUtils.net with a
 * DaCallBack that stores the delivered list. It waits for that list on the main looper and reduces
 * it to titles for comparison. The single test walks through paging, the type switch and a city
 * filter. It then runs a country search through a SearchScenicSpotDto and a keyword search whose
 * result arrives as a SearchStreetListEvent.
 */
package com.zalnolin.yd.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnolin.yd.model.DaCallBack;
import com.zalnolin.yd.net.common.dto.SearchScenicSpotDto;
import com.zalnolin.yd.net.common.vo.CountryVO;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.core.common.event.SearchStreetListEvent;

/** Spot pages from the server stand-in, paged and filtered. */
@RunWith(RobolectricTestRunner.class)
public class SpotPageTest extends ServerTestBase {

    private static List<String> titles(List<ScenicSpotVO> spots) {
        List<String> titles = new ArrayList<>();
        for (ScenicSpotVO spot : spots) {
            titles.add(spot.getTitle());
        }
        return titles;
    }

    /**
     * Only callBackData is captured; the country callback stays empty because these tests compare
     * spot lists alone.
     */
    private static DaCallBack into(AtomicReference<List<ScenicSpotVO>> page) {
        return new DaCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> list) {
                page.set(list);
            }

            @Override
            public void callBackCountryData(List<CountryVO> list) {
            }
        };
    }

    /**
     * Arguments go to DataUtils.net in its own order: type, page index, callback, city id, page
     * size. The test passes -1 as the city id for the unfiltered pages.
     */
    private static List<String> net(int type, int pageIndex, int cityId, int pageSize) throws InterruptedException {
        AtomicReference<List<ScenicSpotVO>> page = new AtomicReference<>();
        DataUtils.net(type, pageIndex, into(page), cityId, pageSize);
        return titles(await(page::get));
    }

    @Test
    public void pagesFollowOnAndFilterByTagCityCountryAndKeyword() throws Exception {
        // With page size 10 and fifteen matching spots, page 0 is full and page 1 holds the
        // remaining 5. Disjoint titles show that the two pages do not overlap.
        List<String> first = net(1, 0, -1, 10);
        List<String> second = net(1, 1, -1, 10);
        assertEquals(10, first.size());
        assertEquals(5, second.size());
        assertTrue(Collections.disjoint(first, second));
        assertTrue(first.contains("故宫博物院"));
        // Type 0 lists a different set: even with a page size of 50 it lacks the spot that type 1
        // contains.
        assertFalse(net(0, 0, -1, 50).contains("故宫博物院"));
        // City id 3 narrows type 1 to three spots, compared in the order the server sends them.
        assertEquals(Arrays.asList("西湖", "灵隐寺", "千岛湖"), net(1, 0, 3, 20));

        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setTag("google");
        dto.setInternational(true);
        dto.setCountryId(3);
        AtomicReference<List<ScenicSpotVO>> france = new AtomicReference<>();
        // The DTO route uses the same callback shape; the tag, the international flag and country
        // id 3 together select three spots.
        HttpReqManager.getStreetListNew(dto, into(france));
        assertEquals(Arrays.asList("埃菲尔铁塔", "卢浮宫", "凡尔赛宫"), titles(await(france::get)));

        // The keyword search reports on the event bus. The event's response wraps a page whose
        // content is compared by title.
        APINetWork.getStreetListNew("乌镇", "720yun", false, 0, new SearchStreetListEvent());
        SearchStreetListEvent found = awaitEvent(SearchStreetListEvent.class);
        assertEquals(Collections.singletonList("乌镇夜景全景"), titles(found.response.getData().getContent()));
    }
}

package app.util;

import android.content.Context;
import android.location.LocationManager;

import com.zalnolin.yd.model.VoRandomCallBack;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 位置辅助类
 */
public class GeoUtils {

    /**
     * Every index whose entry has isVip() false is pre-marked, so random picks land only on the
     * other entries. Picks go into tempList. The first entry of freeList, or null if it is empty,
     * becomes the callback's second argument.
     */
    public static void pickRandomSpots(List<ScenicSpotVO> fromList, int targetSize, VoRandomCallBack randomCallBack) {
        //随机数的下标
        Map<Integer, String> chooseIndex = new HashMap<>();
        List<ScenicSpotVO> tempList = new ArrayList<>();
        List<ScenicSpotVO> freeList = new ArrayList<>();
        //存放非会员元素（用于设置回调）
        for (int i = 0; i < fromList.size(); i++) {
            if (!fromList.get(i).isVip()) {
                chooseIndex.put(i, "");
                freeList.add(fromList.get(i));
            }
        }

        // Pre-marked indices count toward targetSize. Example: with 10 entries, 3 pre-marked and
        // targetSize 5, only two random entries are picked. Rejected indices are marked too, so the
        // loop also ends once no index is left unmarked (a short list).
        while (freeList.size() + tempList.size() < targetSize && chooseIndex.size() < fromList.size()) {
            int selectNum = (int) (Math.random() * fromList.size());
            if (!chooseIndex.containsKey(selectNum)) {
                ScenicSpotVO entity = fromList.get(selectNum);//选中的值
                boolean isContain = false;
                // A pick is also rejected when its title equals the title of a pre-marked entry.
                for (ScenicSpotVO vo : freeList) {
                    if (vo.getTitle().equals(entity.getTitle())) {
                        isContain = true;
                        break;
                    }
                }
                chooseIndex.put(selectNum, "");
                if (!isContain) {
                    //将随机数放入chooseIndex中判断是否被选中过
                    chooseIndex.put(selectNum, "");
                    //如果该随机数没被选过，则放入tempList中
                    tempList.add(entity);
                }
            }
        }
        ScenicSpotVO freeEntity = null;
        if (freeList.size() > 0) {
            freeEntity = freeList.get(0);
        }
        randomCallBack.callBack(tempList, freeEntity);
    }

    /**
     * 判断GPS是否可用
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // This reports whether the GPS provider is switched on in settings, not whether a location
        // fix is available.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    //通过风向的角度转成文字表示风向
    public static String getWindDirection(float degree) {
        // Splits the compass into eight 45° sectors centred on each direction. Examples: 30 gives
        // 东北 and 90 gives 东. Anything at or above 337.5, at or below 22.5 (negatives included), or
        // above 360 gives 北. Only NaN falls through to null.
        if (22.5 < degree && degree <= 67.5) {
            return "东北";
        } else if (67.5 < degree && degree <= 112.5) {
            return "东";
        } else if (112.5 < degree && degree <= 157.5) {
            return "东南";
        } else if (157.5 < degree && degree <= 202.5) {
            return "南";
        } else if (202.5 < degree && degree <= 247.5) {
            return "西南";
        } else if (247.5 < degree && degree <= 292.5) {
            return "西";
        } else if (292.5 < degree && degree < 337.5) {
            return "西北";
        } else if (337.5 <= degree || degree <= 22.5) {
            return "北";
        }

        return null;

    }
}

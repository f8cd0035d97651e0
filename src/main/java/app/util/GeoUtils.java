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
     * other entries. Picks go into tempList. The first entry of vipList, or null if it is empty,
     * becomes the callback's second argument.
     */
    public static void pickRandomSpots(List<ScenicSpotVO> fromList, int targetSize, VoRandomCallBack randomCallBack) {
        //随机数的下标
        Map<Integer, String> chooseIndex = new HashMap<>();
        List<ScenicSpotVO> tempList = new ArrayList<>();
        List<ScenicSpotVO> vipList = new ArrayList<>();
        //存放非会员元素（用于设置回调）
        for (int i = 0; i < fromList.size(); i++) {
            if (!fromList.get(i).isVip()) {
                chooseIndex.put(i, "");
                vipList.add(fromList.get(i));
            }
        }

        // Pre-marked indices count toward targetSize. Example: with 10 entries, 3 pre-marked and
        // targetSize 5, only two random entries are picked. Rejected indices are marked too, so the
        // loop also ends once no index is left unmarked (a short list).
        while (vipList.size() + tempList.size() < targetSize && chooseIndex.size() < fromList.size()) {
            int selectNum = (int) (Math.random() * fromList.size());
            if (!chooseIndex.containsKey(selectNum)) {
                ScenicSpotVO entity = fromList.get(selectNum);//选中的值
                boolean isContain = false;
                // A pick is also rejected when its title equals the title of a pre-marked entry.
                for (ScenicSpotVO vo : vipList) {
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
        ScenicSpotVO vipEntity = null;
        if (vipList.size() > 0) {
            vipEntity = vipList.get(0);
        }
        randomCallBack.callBack(tempList, vipEntity);
    }

    /**
     * 判断GPS是否可用
     */
    public static boolean isGpsEnabled(Context context) {
        Object gpsObject = context.getSystemService(Context.LOCATION_SERVICE);
        LocationManager locationManager = (LocationManager) gpsObject;
        // This reports whether the GPS provider is switched on in settings, not whether a location
        // fix is available.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            return true;
        }
        return false;
    }

    //通过风向的角度转成文字表示风向
    public static String getWindDirection(float j) {
        // Splits the compass into eight 45° sectors centred on each direction. Examples: 30 gives
        // 东北 and 90 gives 东. Anything at or above 337.5, at or below 22.5 (negatives included), or
        // above 360 gives 北. Only NaN falls through to null.
        String result = null;
        if ((22.5 < j && j <= 67.5)) {
            result = "东北";
            return result;
        } else if ((67.5 < j && j <= 112.5)) {
            result = "东";
            return result;
        } else if ((112.5 < j && j <= 157.5)) {
            result = "东南";
            return result;
        } else if ((157.5 < j && j <= 202.5)) {
            result = "南";
            return result;
        } else if ((202.5 < j && j <= 247.5)) {
            result = "西南";
            return result;
        } else if ((247.5 < j && j <= 292.5)) {
            result = "西";
            return result;
        } else if ((292.5 < j && j < 337.5)) {
            result = "西北";
            return result;
        } else if ((337.5 <= j || j <= 22.5)) {
            result = "北";
            return result;
        }

        return result;

    }
}

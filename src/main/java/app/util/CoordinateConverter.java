/*
 * Maps a longitude and latitude pair to planar x and y values using one of six coefficient rows
 * chosen by latitude band. convert wraps the longitude, clamps the latitude, and picks the first
 * row whose threshold is at or below the absolute latitude. calculateCoordinates then applies a
 * linear formula in |lon| for x and a degree-6 polynomial in |lat| for y, and restores the signs
 * afterwards. thresholds and coefficients are read at the same index, so both arrays must keep the
 * same descending order.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 坐标转换工具
 */
public class CoordinateConverter {
    public static Double defaultValue = 0.0;
    public static Double[][] coefficients = {
            // 纬度75°及以上
            {-0.0015702102444, 111320.7020616939, 1704480524535203.0, -10338987376042340.0, 26112667856603880.0, -35149669176653700.0, 26595700718403920.0, -10725012454188240.0, 1800819912950474.0, 82.5},
            // 纬度60°到75°
            {0.0008277824516172526, 111320.7020463578, 6.477955746671607E08, -4.082003173641316E09, 1.077490566351142E10, -1.517187553151559E10, 1.205306533862167E10, -5.124939663577472E09, 9.133119359512032E08, 67.5},
            // 纬度45°到60°
            {0.00337398766765, 111320.7020202162, 4.481351045890365E06, -2.339375119931662E07, 7.968221547186455E07, -1.159649932797253E08, 9.723671115602145E07, -4.366194633752821E07, 8.477230501135234E06, 52.5},
            // 纬度30°到45°
            {0.00220636496208, 111320.7020209128, 51751.86112841131, 3.796837749470245E06, 992013.7397791013, -1.22195221711287E06, 1.340652697009075E06, -620943.6990984312, 144416.9293806241, 37.5},
            // 纬度15°到30°
            {-0.0003441963504368392, 111320.7020576856, 278.2353980772752, 2.485758690035394E06, 6070.750963243378, 54821.18345352118, 9540.606633304236, -2710.55326746645, 1405.483844121726, 22.5},
            // 纬度0°到15°
            {-0.0003218135878613132, 111320.7020701615, 0.00369383431289, 823725.6402795718, 0.46104986909093, 2351.343141331292, 1.58060784298199, 8.77738589078284, 0.37238884252424, 7.45}
    };
    /**
     * Sorted descending so that the first match is the narrowest band. The last entry,
     * defaultValue, catches every latitude from 0 upward, and the southern search also matches it
     * for any latitude below 0.
     */
    public static Double[] thresholds = {75.0,60.0,45.0,30.0,15.0,defaultValue};

    public static Map<String, Double> convert(Double lon, Double lat) {
        // 经度规范到[-180,180]，纬度限制在[-74,74]
        lon = normalize(lon, -180, 180);
        // Example: lon 190 becomes -170, and lat 80 becomes 74.
        lat = clamp(lat, -74, 74);

        Double[] coefficient = null;
        // 遍历阈值数组，找到第一个不大于当前纬度的阈值
        for (int i = 0; i < thresholds.length; i++) {
            // Example: lat 50 fails 75 and 60, then passes 45 at index 2, so coefficients[2] is
            // used.
            if (lat >= thresholds[i]) {
                // 使用找到的阈值索引获取相应的系数数组
                coefficient = coefficients[i];
                break;
            }
        }

        if (coefficient == null) {
            // 如果未找到（南纬），同样按降序找到第一个不大于其绝对值的阈值
            for (int i = 0; i < thresholds.length; i++) {
                // Example: lat -50 fails -75 and -60, then matches -45 at index 2. That is the
                // same row as +50, so the southern bands mirror the northern ones.
                if (lat <= -thresholds[i]) {
                    // 选择相应的系数数组
                    coefficient = coefficients[i];
                    break;
                }
            }
        }

        // 使用确定的系数计算最终坐标
       return calculateCoordinates(lon, lat, coefficient);
    }

    /**
     * Each row must hold at least ten entries, because index 9 is read.
     */
    public static Map<String, Double> calculateCoordinates(Double lon, Double lat, Double[] coefficient) {
        // coefficient[0]为经度偏移，coefficient[1]为与经度绝对值相乘的系数
        Double valueX = coefficient[0] + coefficient[1] * Math.abs(lon);
        // Example with row 2: |lat| 50 divided by 52.5 gives about 0.952, which is the value fed
        // into the polynomial.
        Double latitudeTemp = Math.abs(lat) / coefficient[9]; // coefficient[9]为纬度缩放常数

        // 纬度按6次多项式计算
        Double valueY = coefficient[2] + coefficient[3] * latitudeTemp + coefficient[4] * latitudeTemp * latitudeTemp +
                coefficient[5] * latitudeTemp * latitudeTemp * latitudeTemp +
                coefficient[6] * latitudeTemp * latitudeTemp * latitudeTemp * latitudeTemp +
                coefficient[7] * latitudeTemp * latitudeTemp * latitudeTemp * latitudeTemp * latitudeTemp +
                coefficient[8] * latitudeTemp * latitudeTemp * latitudeTemp * latitudeTemp * latitudeTemp * latitudeTemp;

        // 按原经纬度的符号恢复坐标的正负
        valueX *= lon < 0 ? -1 : 1;
        // A latitude of zero keeps y positive, and a longitude of zero keeps x positive.
        valueY *= lat >= 0 ? 1 : -1;
        // 创建一个哈希映射，其中包含计算结果的"x"和"y"坐标
        Map<String, Double> result = new HashMap<>();
        result.put("x", valueX);
        result.put("y", valueY);
        return result;
    }

    /**
     * Shifts the value by the full width (360 for longitude) until it lies inside the range, so
     * 190 gives -170 and -200 gives 160. The bounds themselves are kept as they are, so 180 stays
     * 180.
     */
    public static Double normalize(Double value, Integer lowerBound, Integer upperBound) {
        // 使用循环对数值进行规范化
        while (value > upperBound) {
            value -= (upperBound - lowerBound);   // 如果值大于上限，减去上下限的差值
        }
        while (value < lowerBound) {
            value += (upperBound - lowerBound);   // 如果值小于下限，加上上下限的差值
        }
        return value; // 返回规范化后的值
    }

    /**
     * A null bound is skipped, so either side can be left open. Example: 80 with bounds -74 and 74
     * returns 74.
     */
    public static Double clamp(Double x, Integer lowerBound, Integer upperBound) {
        // 确定下限和上限
        if (lowerBound != null) {
            x = Math.max(x, lowerBound);      // 取较大值作为新的x
        }
        if (upperBound != null) {
            x = Math.min(x, upperBound);      // 取较小值作为新的x
        }
        return x;
    }
}

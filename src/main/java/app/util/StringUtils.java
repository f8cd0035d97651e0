/*
 * Joins a list with a separator, splits by a pattern, and tests for null or empty strings.
 */
package app.util;

import java.util.List;

/**
 * 字符串操作辅助类
 */
public class StringUtils {
    public static String join(List<String> list, String separator) {
        String str = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                str += (list.get(i) + separator);
            }
        }

        // Removes the trailing separator: ["a","b"] with "," builds "a,b," and returns "a,b".
        if (str.length() >= separator.length()) {
            str = str.substring(0, str.length() - separator.length());
        }
        return str;
    }

    public static String[] split(String str, String separator) {
        // String.split treats the separator as a regular expression, so "." splits on every
        // character.
        return str.split(separator);
    }

    /**
     * 检查指定的字符串是否为null或空字符串
     *
     * @param cs 要检查的字符串
     * @return 字符串为null或空字符串时返回true
     */
    public static boolean isEmpty(final String cs) {
        return cs == null || cs.isEmpty();
    }
}

/*
 * Wraps Color.parseColor so that any string it rejects yields Color.TRANSPARENT (0) instead of an
 * exception.
 */
package app.camera2;

import android.graphics.Color;

public class ColorUtils {

    /**
     * 转换颜色
     *
     * @param colorStr 代表颜色的字符串，可以是一些常用色也可以是#000000
     * @return 对应的颜色，解析失败时返回0
     */
    public static int parseColor(String colorStr) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }
    }
}

/*
 * Display helpers that fill in random values: formatCount and formatScore replace an empty or
 * placeholder input with a random number drawn by randomInt or randomDecimal.
 */
package app.codec;

import android.text.TextUtils;

import java.math.BigDecimal;

public class MathUtils {
    /**
     * 小说数量，为空或为 0 时取 500~1000 的随机数
     */
    public static String formatCount(String count) {

        if(TextUtils.isEmpty(count) || "0".equals(count)){
            count = "" + randomInt(500, 1000);
        }

        return count + "万";
    }

    public static int randomInt(int minValue, int maxValue) {
        // Inclusive at both ends. Math.random() lies in [0,1), so for 500..1000 the product spans
        // [0,501); truncation yields 0..500, and adding 500 gives 500..1000.
        return (int) (Math.random() * (maxValue - minValue + 1) + minValue);
    }

    public static BigDecimal randomDecimal(float minValue, float maxValue, int scale) {
        // Math.random()*(min-max)+max runs from max down toward min, so the range is (min, max];
        // for 8 and 9.7 the value is then rounded half up to one decimal.
        return new BigDecimal(Math.random() * (minValue - maxValue) + maxValue).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 小说评分，为空或为 9.0 时取 8.0~9.7 之间的随机数
     */
    public static String formatScore(String score) {

        if(TextUtils.isEmpty(score) || "9.0".equals(score)){
            score = randomDecimal(8, 9.7f, 1).floatValue() + "";
        }

        return score;
    }
}

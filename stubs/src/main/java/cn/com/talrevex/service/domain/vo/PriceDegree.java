// Stand-in for the maker's price-degree parser of the main service centre (not on any registry): an item's custom price is a JSON array of degrees {price, credits, title, limitCount, limitScope}.
package cn.com.talrevex.service.domain.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PriceDegree {

    /** Separator of degree and account in an order's bizParams. */
    public static final String BIZ_PARAMS_SEPARATOR = "ψ";

    private static final String PRICE_KEY = "price";
    private static final String[] VALUE_KEYS = {"credits", "title", "limitCount", "limitScope"};

    /** Degrees in numeric order; those that are not numbers in text order after them. */
    private static final Comparator<String> DEGREE_ORDER = (a, b) -> {
        Long la = toLong(a);
        Long lb = toLong(b);
        if (la != null && lb != null) {
            return la.compareTo(lb);
        }
        if (la != null || lb != null) {
            return la != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private final TreeMap<String, Map<String, String>> customDegree = new TreeMap<>(DEGREE_ORDER);

    public PriceDegree(String customPrice) {
        JSONArray degrees = customPrice == null || customPrice.trim().isEmpty()
                ? new JSONArray() : JSON.parseArray(customPrice);
        for (int i = 0; i < degrees.size(); i++) {
            JSONObject degree = degrees.getJSONObject(i);
            Map<String, String> values = new HashMap<>();
            for (String key : VALUE_KEYS) {
                String value = degree.getString(key);
                if (value != null && !value.trim().isEmpty()) {
                    values.put(key, value.trim());
                }
            }
            customDegree.put(degree.getString(PRICE_KEY), values);
        }
    }

    /** The degree part of an order's bizParams ("degreeψaccount"); "" when blank. */
    public static String getDegree(String bizParams) {
        if (bizParams == null || bizParams.trim().isEmpty()) {
            return "";
        }
        for (String part : bizParams.split(BIZ_PARAMS_SEPARATOR)) {
            if (!part.trim().isEmpty()) {
                return part.trim();
            }
        }
        return "";
    }

    public String getMinDegreeKey() {
        return customDegree.isEmpty() ? null : customDegree.firstKey();
    }

    /** The values of one degree (credits, title, limitCount, limitScope), or null when the degree is unknown. */
    public Map<String, String> getLimitByDegree(String degree) {
        return degree == null ? null : customDegree.get(degree);
    }

    public Map<String, Map<String, String>> getCustomDegree() {
        return customDegree;
    }

    private static Long toLong(String s) {
        try {
            return Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

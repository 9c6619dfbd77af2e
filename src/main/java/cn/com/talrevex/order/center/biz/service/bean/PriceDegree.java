/*
 * Parses, holds and queries a set of face values ("degrees") for a virtual goods item, each mapped
 * to a small attribute map with credits and optionally title, limitCount and limitScope. An
 * instance is built either from "degree:credits:title" strings or from a JSON array, and both
 * constructors fill one TreeMap ordered by a numeric-then-string comparator, so first-entry
 * lookups give the smallest degree. No method changes the map after construction, though both
 * getters return the field itself. Static helpers pack a degree and an account into a bizParams
 * string joined by "ψ" and unpack it again.
 */
package cn.com.talrevex.order.center.biz.service.bean;

import cn.com.talrevex.service.domain.dataobject.AppDO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

public class PriceDegree {



	public static final String BizParams_Rex="ψ";
	/**
	 * Trims pieces and drops empty ones, so "ψ100" splits to just ["100"] and positions shift.
	 */
	private static Splitter spl= Splitter.on(BizParams_Rex).trimResults().omitEmptyStrings();

    private static Joiner join = Joiner.on(BizParams_Rex).skipNulls();

	/**
	 * Degree string to attribute map; sorted by comparator, so equal-comparing keys such as "010"
	 * and "10" collapse into one entry and later puts overwrite earlier ones.
	 */
	private TreeMap<String, Map<String,String>> customDegree;
	public static final String PRICE_KEY = "price";
	public static final String CREDITS_KEY = "credits";
	public static final String TITLE_KEY = "title";
    public static final String LIMITCOUNT_KEY = "limitCount";
    public static final String LIMITSCOPE_KEY = "limitScope";

	public static String getDegree(String bizParams){
		if(StringUtils.isBlank(bizParams)){
			return "";
		}
		// Degree is the first piece: "100ψacct" gives "100".
		List<String> paramlist = spl.splitToList(bizParams);
		return paramlist.get(0);
	}

	public static String getAccount(String bizParams){
		if(StringUtils.isBlank(bizParams)){
			return "";
		}
		List<String> paramlist = spl.splitToList(bizParams);
		// A string with no separator, or an empty account part, has fewer than two pieces and
		// yields "".
		if(paramlist.size()>=2){
			return paramlist.get(1);

		}else{
			return "";
		}

	}
	public static String getBizParams(String degree,String account){
		if(StringUtils.isBlank(degree)){
            throw new RuntimeException("获取虚拟商品BizParams时，degree为空");
		}
		// skipNulls means a null account gives just the degree, e.g. "100"; an empty-string
		// account gives "100ψ", which getAccount reads back as "".
		return join.join(degree,account);
	}

	// 面值按数字排序，无法解析为数字时按字符串排序
	private static Comparator<String> comparator = new Comparator<String>() {
		@Override
		public int compare(String o1, String o2) {
			// Both must parse as Long for numeric order ("5" before "10"); if either fails, plain
			// string order is used, where "10" sorts before "5".
			try {
				Long o1l = Long.valueOf(o1);
                Long o2l = Long.valueOf(o2);
                return o1l.compareTo(o2l);
            }catch (NumberFormatException e){
                return o1.compareTo(o2);
            }
		}
	};

	public PriceDegree(String[] cps) {
		TreeMap<String, Map<String,String>> map = new TreeMap<>(comparator);
		for (String cp : cps) {
            Map<String,String> hashmap = new HashMap<>();
            // Splits on ":": "10:1000:Ten" gives credits "1000" and title "Ten" under key "10";
            // "10:1000" gives credits only; a bare "10" stores null credits.
            if(cp.split(":").length>2) {
                hashmap.put(CREDITS_KEY, cp.split(":")[1]);
                hashmap.put(TITLE_KEY, cp.split(":")[2]);
                map.put(cp.split(":")[0], hashmap);
            }else if(cp.split(":").length==2){
                hashmap.put(CREDITS_KEY, cp.split(":")[1]);
                map.put(cp.split(":")[0], hashmap);
            }else{
                hashmap.put(CREDITS_KEY, null);
                map.put(cp.split(":")[0], hashmap);
            }
        }

        customDegree = map;
	}

	public PriceDegree(String customDegreeStr) {
		TreeMap<String,Map<String , String>> map = new TreeMap<>( comparator);

		JSONArray ja = JSON.parseArray(customDegreeStr);

        for (int i = 0; i < ja.size(); i++) {
			Map<String,String> hashmap = new HashMap<>();
			// limitCount takes precedence: an object with both limitCount and title keeps the
			// limit fields and drops the title.
			if(ja.getJSONObject(i).getString(LIMITCOUNT_KEY)!=null){
                hashmap.put(CREDITS_KEY, getDegreeCredits(ja.getJSONObject(i).getString(CREDITS_KEY)));
                hashmap.put(LIMITCOUNT_KEY,ja.getJSONObject(i).getString(LIMITCOUNT_KEY));
                hashmap.put(LIMITSCOPE_KEY,ja.getJSONObject(i).getString(LIMITSCOPE_KEY));
                map.put(ja.getJSONObject(i).getString(PRICE_KEY),hashmap);
            }else if(ja.getJSONObject(i).getString(TITLE_KEY)!=null){
                hashmap.put(CREDITS_KEY, getDegreeCredits(ja.getJSONObject(i).getString(CREDITS_KEY)));
                hashmap.put(TITLE_KEY,ja.getJSONObject(i).getString(TITLE_KEY));
                map.put(ja.getJSONObject(i).getString(PRICE_KEY),hashmap);
            }else{
                hashmap.put(CREDITS_KEY, getDegreeCredits(ja.getJSONObject(i).getString(CREDITS_KEY)));
                map.put(ja.getJSONObject(i).getString(PRICE_KEY),hashmap);
			}
		}

		customDegree = map;
	}

	/**
	 * Trims the credits text; null or blank yields null so callers can treat the degree as having
	 * no fixed credits.
	 */
	private String getDegreeCredits(String creditsStr){
        if(creditsStr!=null && !StringUtils.isBlank(creditsStr.trim())) {
            return creditsStr.trim();
        }
        return null;
    }

	/**
	 * 判断面值是否存在
	 */
	public boolean isDegreeExist(String degree) {
		return customDegree.containsKey(degree);
	}

	public String serializePriceDegree() {
		JSONArray ja = new JSONArray();
		for (Map.Entry<String,Map<String, String>> entry : customDegree.entrySet()) {
			JSONObject jo = new JSONObject();
			jo.put(PRICE_KEY, entry.getKey());
			jo.put(CREDITS_KEY, entry.getValue().get(CREDITS_KEY));
			jo.put(TITLE_KEY, entry.getValue().get(TITLE_KEY));
            jo.put(LIMITCOUNT_KEY, entry.getValue().get(LIMITCOUNT_KEY));
            jo.put(LIMITSCOPE_KEY, entry.getValue().get(LIMITSCOPE_KEY));
			ja.add(jo);
		}
		return ja.toString();
	}

	public void serializeUp200Alipay() throws Exception {
		for (Map.Entry<String,Map<String, String>> entry : customDegree.entrySet()) {
			// Keys are parsed as int here, so a non-numeric degree throws NumberFormatException
			// rather than this check's message.
			if(Integer.parseInt(entry.getKey()) > 200){
				throw new Exception("支付宝面值不能大于200");
			}
		}
	}



	/**
	 * 根据面值获取面额
	 */
	public String getCreditsByDegree(String degree) {
		// An unknown degree makes get return null, and the chained get throws
		// NullPointerException; check isDegreeExist first.
		return customDegree.get(degree).get(CREDITS_KEY);
	}

	public String getTitleByDegree(String degree) {
		return customDegree.get(degree).get(TITLE_KEY);
	}

    public Map<String,String> getLimitByDegree(String degree) {
        return customDegree.get(degree);
    }


    /**
	 * 获取最小面值
	 */
	public String getMinDegreeKey(){
		// Smallest key by comparator; TreeMap.firstKey throws NoSuchElementException when no
		// degree was parsed.
		return customDegree.firstKey();
	}

	/**
	 * 获取最小面值的int类型
	 */
	public Integer getMinDegreeInt(){
		return Integer.valueOf(getMinDegreeKey());
	}

	/**
	 * 获取最小面值的面额
	 */
	public String getMinDegreeCredits(){
		// If the smallest degree has blank credits the method returns null without scanning the
		// others.
		String minDegreeCredits = customDegree.firstEntry().getValue().get(CREDITS_KEY);
		if(StringUtils.isBlank(minDegreeCredits)){
            return null;
        }
		 Iterator it = customDegree.keySet().iterator();

		String temp = "";
		// Keeps the numerically smallest non-blank credits over all degrees: 10→1000, 20→blank,
		// 50→800 returns "800".
		while (it.hasNext()){
            Map<String,String> ent = customDegree.get(it.next());
            if(StringUtils.isBlank(temp)){
                temp = ent.get(CREDITS_KEY);
            }else if(!StringUtils.isBlank(ent.get(CREDITS_KEY))){
                if(Long.valueOf(temp).compareTo(Long.valueOf(ent.get(CREDITS_KEY)))>0){
                    temp = ent.get(CREDITS_KEY);
                }
            }
        }
		if(StringUtils.isBlank(temp)){
		    return minDegreeCredits;
        }
		return temp;
	}

	static class CreditsComparator implements Comparator<String>{
		@Override
		public int compare(String p1, String p2) {
			// Reverses natural string order, giving descending lexicographic order.
			return p2.compareTo(p1);
		}
	}

	/**
	 * 获取最小面值的title
	 */
	public String getMinDegreeTitle(){
		return customDegree.firstEntry().getValue().get(TITLE_KEY);
	}


	public TreeMap<String, Map<String, String>> getCustomDegreeMap() {
		return customDegree;
	}

	/**
	 * Smallest credits over all degrees, where a degree without credits counts as degree × the
	 * app's credits rate. With rate 100, degree 1 (no credits) gives 100 and degree 5 with "300"
	 * gives 300, so 100 is returned. a == 0 marks "nothing taken yet", so a computed 0 is replaced
	 * by the next value; an empty map returns 0.
	 */
	public Long getMinCredits(AppDO app) {
		Long a = 0L;
		for(String v : customDegree.keySet()){
			if(a == 0) {
				if (customDegree.get(v).get(CREDITS_KEY) != null) {
					a = Long.valueOf(customDegree.get(v).get(CREDITS_KEY));
				} else {
					a = Long.valueOf(v) * Long.valueOf(app.getCreditsRate().intValue());
				}
			}else {
				if (customDegree.get(v).get(CREDITS_KEY) != null) {
					if (a > Long.valueOf(customDegree.get(v).get(CREDITS_KEY))) {
						a = Long.valueOf(customDegree.get(v).get(CREDITS_KEY));
					}
				} else {
					if (a > Long.valueOf(v) * Long.valueOf(app.getCreditsRate().intValue())) {
						a = Long.valueOf(v) * Long.valueOf(app.getCreditsRate().intValue());
					}
				}
			}
		}
		return a;
	}

	public boolean isSingleDegree(){
		if(customDegree.size()==1){
			return true;
		}
		return false;
	}

	/**
	 * Returns the same TreeMap as getCustomDegreeMap, typed as a plain Map.
	 */
	public Map<String, Map<String, String>> getCustomDegree() {
		return customDegree;
	}
}

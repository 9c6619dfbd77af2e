/*
 * Picks, from the comma-separated "deap" cookie, the first entry belonging to a given app id, or
 * null if none does.
 */
package cn.com.talrevex.order.center.biz.tool;

import cn.com.talrevex.service.tools.TalrevexEvent;

import org.apache.commons.lang.StringUtils;

public class GetDeepTool {

	public static String getDeap(TalrevexEvent.RequestParams request, Long appId) {
		String deap = request.getCookies("deap");
		if(StringUtils.isNotEmpty(deap)){
			String[] deaps = deap.split(",");
			for(String requestStr : deaps){
				// The character after the id must be a non-digit, so for id 12 the entries "12"
				// and "12x" match but "123" does not.
				if(requestStr.startsWith(appId.toString()) && (requestStr.length() == appId.toString().length() || !Character.isDigit(requestStr.charAt(appId.toString().length())))){
					return requestStr;
				}
			}
		}
		return null;
	}
}

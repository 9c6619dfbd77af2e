/*
 * Signs request parameters into a new map and turns result codes from ERRORS into three texts.
 * find looks a code up, and each mapping method then picks its own column, with its own fallback
 * for unknown or null codes.
 */
package cn.com.talrevex.order.center.biz.tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 支付宝接口工具：请求参数签名（MD5），错误码转为给管理员、开发者、用户看的文字
 */
public class AlipayUtil {

    /**
     * Each row holds code, description and user message; find compares column 0 exactly against
     * the trimmed incoming code.
     */
    private static final String[][] ERRORS = {
            // 错误码, 说明, 给用户的提示
            {"MAX_VISIT_LIMIT", "访问次数超限", "兑换失败，请稍后重试"},
            {"RECEIVE_USER_NOT_EXIST", "收款账户不存在", "支付宝账号不存在，请核对后重试"},
            {"ACCOUN_NAME_NOT_MATCH", "收款账户与姓名不匹配", "支付宝账号与真实姓名不匹配，请核对后重试"},
            {"ILLEGAL_USER_STATUS", "收款账户状态异常", "支付宝账号状态异常，请更换账号后重试"},
            {"ERROR_OTHER_NOT_REALNAMED", "收款账户未实名认证", "支付宝账号未实名认证，请认证后重试"},
    };

    private AlipayUtil() {
    }

    /**
     * 去掉空值及 sign/sign_type，按参数名排序拼成 k=v&amp;k=v，末尾接 md5Key 取 MD5，加上 sign 与 sign_type=MD5
     */
    public static Map<String, String> buildRequestPara(Map<String, String> sParaTemp, String md5Key) {
        // A new map leaves the caller's map unchanged. StringUtils.isEmpty drops both null and
        // empty values, and sign or sign_type in any letter case is dropped, so an old signature
        // is never signed.
        Map<String, String> sPara = new HashMap<String, String>();
        for (Map.Entry<String, String> e : sParaTemp.entrySet()) {
            if (StringUtils.isEmpty(e.getValue()) || "sign".equalsIgnoreCase(e.getKey()) || "sign_type".equalsIgnoreCase(e.getKey())) {
                continue;
            }
            sPara.put(e.getKey(), e.getValue());
        }
        List<String> keys = new ArrayList<String>(sPara.keySet());
        // Natural String order is case-sensitive, so uppercase keys sort before lowercase ones.
        Collections.sort(keys);
        StringBuilder link = new StringBuilder();
        for (String key : keys) {
            if (link.length() > 0) {
                link.append('&');
            }
            // Values are appended as they are, without URL encoding. Example: {service=x,
            // amount=1, memo=} gives amount=1&service=x, and MD5.md5 of that string followed by
            // md5Key becomes sign.
            link.append(key).append('=').append(sPara.get(key));
        }
        sPara.put("sign", MD5.md5(link.toString() + md5Key));
        sPara.put("sign_type", "MD5");
        return sPara;
    }

    /**
     * For administrators: the description plus the code. An unknown code is shown as it is, and a
     * null code appears as the text null.
     */
    public static String errorCodeMapping(String code) {
        String[] error = find(code);
        if (error == null) {
            return "支付宝转账失败：" + code;
        }
        return "支付宝转账失败：" + error[1] + "(" + code + ")";
    }

    /**
     * For developers: the description without the code, or only the generic prefix when the code
     * is unknown.
     */
    public static String errorCodeMapping4Dev(String code) {
        String[] error = find(code);
        if (error == null) {
            return "支付宝转账失败";
        }
        return "支付宝转账失败，" + error[1];
    }

    /**
     * For the end user: the row's message, or a generic retry message when the code is unknown.
     */
    public static String errorCodeMapping4Consumer(String code) {
        String[] error = find(code);
        if (error == null) {
            return "兑换失败，请稍后重试";
        }
        return error[2];
    }

    private static String[] find(String code) {
        if (code == null) {
            return null;
        }
        for (String[] error : ERRORS) {
            if (error[0].equals(code.trim())) {
                return error;
            }
        }
        return null;
    }
}

// Stand-in for a developer's server answering the mall's virtual-goods exchange call (each app's virtualExchangeUrl,
// "/stub/developer/virtual/exchange" in the mall data): it hands the goods to its user and answers the user's credits
// kept by DeveloperCreditsController.
package cn.com.talrevex.stub;

import cn.com.talrevex.credits.sdk.SignTool;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.remoteservice.RemoteAppService;

import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The call is signed with the app's secret (SignTool). A known user, a degree (params) and, when given, an account
 * of letters, digits and _@.- get {"status":"success","supplierBizId":..,"credits":..}; anything else
 * {"status":"fail","errorMessage":..}. A repeated order number gets the first answer again.
 */
@RestController
public class DeveloperVirtualController {

    private final RemoteAppService remoteAppService;
    private final DeveloperCreditsController developerCredits;
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public DeveloperVirtualController(RemoteAppService remoteAppService, DeveloperCreditsController developerCredits) {
        this.remoteAppService = remoteAppService;
        this.developerCredits = developerCredits;
    }

    @RequestMapping(value = "/stub/developer/virtual/exchange", produces = "application/json;charset=UTF-8")
    public String exchange(@RequestParam Map<String, String> params) {
        AppDO app = remoteAppService.findByAppKey(params.get("appKey"));
        if (app == null || !signed(params, app.getAppSecret())) {
            return fail("bad appKey or sign");
        }
        return answers.computeIfAbsent(app.getId() + ":" + params.get("orderNum"), k -> answer(app, params));
    }

    private String answer(AppDO app, Map<String, String> params) {
        Long credits = developerCredits.getCredits(app.getId(), params.get("uid"));
        String account = params.get("account");
        if (credits == null) {
            return fail("unknown user " + params.get("uid"));
        }
        if (params.get("params") == null || params.get("params").trim().isEmpty()) {
            return fail("no goods degree");
        }
        if (account != null && !account.matches("[\\w@.\\-]{1,64}")) {
            return fail("invalid account " + account);
        }
        JSONObject answer = new JSONObject();
        answer.put("status", "success");
        answer.put("supplierBizId", "dev-virtual-" + params.get("orderNum"));
        answer.put("credits", credits);
        return answer.toJSONString();
    }

    private static boolean signed(Map<String, String> params, String appSecret) {
        Map<String, String> toSign = new HashMap<>(params);
        String sign = toSign.remove("sign");
        toSign.put("appSecret", appSecret);
        return sign != null && sign.equals(SignTool.sign(toSign));
    }

    private static String fail(String message) {
        JSONObject answer = new JSONObject();
        answer.put("status", "fail");
        answer.put("errorMessage", message);
        return answer.toJSONString();
    }
}

// Stand-in for a developer's server answering the mall's "consume credits" call (each app's creditsConsumeRequestUrl, "/stub/developer/credits/consume" in the mall data): keeps the developer's own credits of its users.
package cn.com.talrevex.stub;

import cn.com.talrevex.credits.sdk.SignTool;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.remoteservice.RemoteAppService;

import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's credits on the developer's side start as the credits of that consumer (app, partnerUserId) in the mall
 * data. The call is signed with the app's secret (SignTool); it takes the credits when the user has enough and answers
 * {"status":"ok","bizId":...,"credits":remaining}, else {"status":"fail","errorMessage":...}. A repeated order number
 * gets the first answer again.
 */
@RestController
public class DeveloperCreditsController {

    private final RemoteAppService remoteAppService;

    private final Map<String, Long> credits = new HashMap<>();

    private final Map<String, JSONObject> answers = new HashMap<>();

    public DeveloperCreditsController(MallData mallData, RemoteAppService remoteAppService) {
        this.remoteAppService = remoteAppService;
        for (ConsumerDO consumer : mallData.section("consumers", ConsumerDO.class)) {
            if (consumer.getCredits() != null) {
                credits.put(user(consumer.getAppId(), consumer.getPartnerUserId()), consumer.getCredits());
            }
        }
    }

    /** Sets a user's credits on the developer's side. */
    public synchronized void setCredits(Long appId, String uid, long balance) {
        credits.put(user(appId, uid), balance);
    }

    public synchronized Long getCredits(Long appId, String uid) {
        return credits.get(user(appId, uid));
    }

    @RequestMapping("/stub/developer/credits/consume")
    public synchronized String consume(@RequestParam Map<String, String> params) {
        AppDO app = remoteAppService.findByAppKey(params.get("appKey"));
        if (app == null || !signed(params, app.getAppSecret())) {
            return fail("bad appKey or sign", null).toJSONString();
        }
        String orderNum = params.get("orderNum");
        String answerKey = app.getId() + ":" + orderNum;
        if (orderNum != null && answers.containsKey(answerKey)) {
            return answers.get(answerKey).toJSONString();
        }
        String user = user(app.getId(), params.get("uid"));
        Long balance = credits.get(user);
        long wanted;
        try {
            wanted = Long.parseLong(params.get("credits"));
        } catch (NumberFormatException e) {
            return fail("bad credits " + params.get("credits"), balance).toJSONString();
        }
        JSONObject answer;
        if (balance == null) {
            answer = fail("unknown user " + params.get("uid"), null);
        } else if (wanted < 0 || balance < wanted) {
            answer = fail("not enough credits: " + balance + " < " + wanted, balance);
        } else {
            credits.put(user, balance - wanted);
            answer = new JSONObject();
            answer.put("status", "ok");
            answer.put("errorMessage", "");
            answer.put("bizId", "dev-" + orderNum);
            answer.put("credits", balance - wanted);
        }
        if (orderNum != null) {
            answers.put(answerKey, answer);
        }
        return answer.toJSONString();
    }

    private static boolean signed(Map<String, String> params, String appSecret) {
        Map<String, String> toSign = new HashMap<>(params);
        String sign = toSign.remove("sign");
        toSign.put("appSecret", appSecret);
        return sign != null && sign.equals(SignTool.sign(toSign));
    }

    private static JSONObject fail(String message, Long balance) {
        JSONObject answer = new JSONObject();
        answer.put("status", "fail");
        answer.put("errorMessage", message);
        if (balance != null) {
            answer.put("credits", balance);
        }
        return answer;
    }

    private static String user(Long appId, String uid) {
        return appId + ":" + uid;
    }
}

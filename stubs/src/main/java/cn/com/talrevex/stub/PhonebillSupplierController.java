// Stand-in for the phone-bill suppliers' servers (Gyjx, Sududa, Oufei, LianLian and LianLian's new platform): each
// checks the merchant's signature the way its protocol does, takes the top-up of a well-formed mobile number and
// answers in the supplier's own format; its order query reports the orders it took as topped up. The keys are the
// merchant's settings supplier.<name>.* that the supplier shares.
package cn.com.talrevex.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lianlian.platform.Encryption;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import static cn.com.talrevex.stub.SupplierStubSupport.isMobile;
import static cn.com.talrevex.stub.SupplierStubSupport.md5;

/**
 * Gyjx: XML items, resultno 0000 taken (done later), 1002 bad sign, 1015 number of no known range; its query answers
 * resultno 2 (done). Sududa: {"sududa":{"status":..}} 1 done, -9 refused (bad number, tips says why), -1 bad sign;
 * its status query 1 for a done order. Oufei: XML orderinfo, retcode 1 with game_state 0 (in progress), else an
 * err_msg with retcode 1007 (number) or 1001 (sign); its query answers 1 (done) or -1 (unknown). LianLian: rtnCode
 * 90000000 with buyProductResult (PROCESS), 90000002 bad sign, 90000009 no such number range; its query a buyRecord
 * with tradeStatus SUCCESS. New platform: result.ret_code 10000000 with body.stream_id, else result.ret_msg.
 */
@RestController
public class PhonebillSupplierController {

    private final Environment env;
    /** order number -> mobile of the orders each supplier took */
    private final Map<String, String> taken = new ConcurrentHashMap<>();

    public PhonebillSupplierController(Environment env) {
        this.env = env;
    }

    private String setting(String key) {
        return env.getProperty(key, "");
    }

    @RequestMapping(value = "/stub/supplier/gyjx/recharge", produces = "text/xml;charset=UTF-8")
    public String gyjx(@RequestParam Map<String, String> p) {
        String text = "prodid=" + p.get("prodid") + "&agentid=" + p.get("agentid") + "&backurl=&returntype=2&orderid=" + p.get("orderid")
                + "&mobilenum=" + p.get("mobilenum") + "&source=sales&mark=&merchantKey=" + setting("supplier.gyjx-phonebill.merchant-key");
        String resultno;
        if (!md5(text).equals(p.get("verifystring")) || !setting("supplier.gyjx-phonebill.agentid").equals(p.get("agentid"))) {
            resultno = "1002";
        } else if (!isMobile(p.get("mobilenum"))) {
            resultno = "1015";
        } else {
            resultno = "0000";
            taken.put("gyjx:" + p.get("orderid"), p.get("mobilenum"));
        }
        return gyjxItems("<item name=\"prodid\" value=\"" + p.get("prodid") + "\"/><item name=\"orderid\" value=\"" + p.get("orderid")
                + "\"/><item name=\"tranid\" value=\"GY" + p.get("orderid") + "\"/><item name=\"resultno\" value=\"" + resultno + "\"/>");
    }

    @RequestMapping(value = "/stub/supplier/gyjx/query", produces = "text/xml;charset=UTF-8")
    public String gyjxQuery(@RequestParam Map<String, String> p) {
        String text = "agentid=" + p.get("agentid") + "&backurl=&returntype=2&orderid=" + p.get("orderid") + "&source=esales&merchantKey="
                + setting("supplier.gyjx-phonebill.merchant-key");
        String resultno = !md5(text).equals(p.get("verifystring")) ? "1002" : taken.containsKey("gyjx:" + p.get("orderid")) ? "2" : "5";
        return gyjxItems("<item name=\"orderid\" value=\"" + p.get("orderid") + "\"/><item name=\"resultno\" value=\"" + resultno + "\"/>");
    }

    private static String gyjxItems(String items) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><items>" + items + "</items></response>";
    }

    @RequestMapping(value = "/stub/supplier/sududa/api/recharge", produces = "application/json;charset=UTF-8")
    public String sududa(@RequestParam Map<String, String> p) throws UnsupportedEncodingException {
        String status;
        String tips;
        if (!sududaSigned("/api/recharge", p, "signkey", setting("supplier.sududa-phonebill.secret"))
                || !setting("supplier.sududa-phonebill.username").equals(p.get("username"))) {
            status = "-1";
            tips = "签名错误";
        } else if (!isMobile(p.get("to"))) {
            status = "-9";
            tips = "手机号码格式错误";
        } else {
            status = "1";
            tips = "充值成功";
            taken.put("sududa:" + p.get("orderid"), p.get("to"));
        }
        return sududaAnswer(status, tips);
    }

    @RequestMapping(value = "/stub/supplier/sududa/api/status", produces = "application/json;charset=UTF-8")
    public String sududaStatus(@RequestParam Map<String, String> p) throws UnsupportedEncodingException {
        if (!sududaSigned("/api/status", p, "sign", "")) {
            return sududaAnswer("-1", "签名错误");
        }
        return taken.containsKey("sududa:" + p.get("orderid")) ? sududaAnswer("1", "充值成功") : sududaAnswer("0", "处理中");
    }

    private static boolean sududaSigned(String path, Map<String, String> p, String signName, String key) throws UnsupportedEncodingException {
        StringBuilder text = new StringBuilder(path).append('?');
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals(signName)) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        String signed = key.isEmpty() ? text.substring(0, text.length() - 1) : text + key;
        return md5(URLEncoder.encode(signed, "UTF-8")).equals(p.get(signName));
    }

    private static String sududaAnswer(String status, String tips) {
        JSONObject inner = new JSONObject();
        inner.put("status", status);
        inner.put("tips", tips);
        JSONObject answer = new JSONObject();
        answer.put("sududa", inner);
        return answer.toJSONString();
    }

    @RequestMapping(value = "/stub/supplier/oufei/recharge", produces = "text/xml;charset=UTF-8")
    public String oufei(@RequestParam Map<String, String> p) {
        String userpws = md5(setting("supplier.oufei-phonebill.agent-pw"));
        String md5Str = md5(p.get("userid") + p.get("userpws") + p.get("cardid") + p.get("cardnum") + p.get("sporder_id")
                + p.get("sporder_time") + p.get("game_userid") + setting("supplier.oufei-phonebill.md5-key")).toUpperCase();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><orderinfo>");
        if (!md5Str.equals(p.get("md5_str")) || !userpws.equals(p.get("userpws"))
                || !setting("supplier.oufei-phonebill.agent-id").equals(p.get("userid"))) {
            xml.append("<err_msg>MD5验证失败</err_msg><retcode>1001</retcode>");
        } else if (!isMobile(p.get("game_userid"))) {
            xml.append("<err_msg>充值号码格式错误</err_msg><retcode>1007</retcode>");
        } else {
            taken.put("oufei:" + p.get("sporder_id"), p.get("game_userid"));
            xml.append("<err_msg></err_msg><retcode>1</retcode><orderid>OF").append(p.get("sporder_id")).append("</orderid><cardid>")
                    .append(p.get("cardid")).append("</cardid><cardnum>").append(p.get("cardnum")).append("</cardnum><sporder_id>")
                    .append(p.get("sporder_id")).append("</sporder_id><game_userid>").append(p.get("game_userid"))
                    .append("</game_userid><game_state>0</game_state>");
        }
        return xml.append("</orderinfo>").toString();
    }

    @RequestMapping(value = "/stub/supplier/oufei/query", produces = "text/plain;charset=UTF-8")
    public String oufeiQuery(@RequestParam Map<String, String> p) {
        return taken.containsKey("oufei:" + p.get("spbillid")) ? "1" : "-1";
    }

    @RequestMapping(value = "/stub/supplier/lianlian/buy", produces = "application/json;charset=UTF-8")
    public String lianlian(@RequestParam Map<String, String> p) {
        String key = setting("supplier.lianlian-phonebill.key");
        String payPassword = Encryption.encrypt(key, setting("supplier.lianlian-phonebill.pay-password"));
        String inner = p.get("partnerId") + "|" + p.get("terminalId") + "|" + p.get("partnerStreamNumber") + "|" + p.get("partnerSystemTime")
                + "|" + p.get("timeLimit") + "|" + p.get("productId") + "|" + p.get("customerPhone") + "|" + p.get("opMoney") + "|"
                + p.get("payPassword") + (p.containsKey("notifyUrl") ? "|" + p.get("notifyUrl") : "");
        JSONObject answer = new JSONObject();
        if (!md5(md5(inner) + "|" + key).equals(p.get("sign")) || !payPassword.equals(p.get("payPassword"))
                || !setting("supplier.lianlian-phonebill.username").equals(p.get("partnerId"))) {
            answer.put("rtnCode", "90000002");
            answer.put("rtnMsg", "签名验证失败");
        } else if (!isMobile(p.get("customerPhone"))) {
            answer.put("rtnCode", "90000009");
            answer.put("rtnMsg", "无此号段信息");
        } else {
            taken.put("lianlian:" + p.get("partnerStreamNumber"), p.get("customerPhone"));
            JSONObject result = new JSONObject();
            result.put("streamNumber", "LL" + p.get("partnerStreamNumber"));
            result.put("tradeStatus", "PROCESS");
            answer.put("rtnCode", "90000000");
            answer.put("buyProductResult", result);
        }
        return answer.toJSONString();
    }

    @RequestMapping(value = "/stub/supplier/lianlian/query", produces = "application/json;charset=UTF-8")
    public String lianlianQuery(@RequestParam Map<String, String> p) {
        String key = setting("supplier.lianlian-phonebill.key");
        String inner = p.get("partnerId") + "|" + p.get("terminalId") + "|" + p.get("partnerStreamNumber") + "|" + p.get("startTime") + "|"
                + p.get("endTime");
        JSONObject answer = new JSONObject();
        if (!md5(md5(inner) + "|" + key).equals(p.get("sign"))) {
            answer.put("rtnCode", "90000002");
            answer.put("rtnMsg", "签名验证失败");
        } else if (!taken.containsKey("lianlian:" + p.get("partnerStreamNumber"))) {
            answer.put("rtnCode", "90000006");
            answer.put("rtnMsg", "订单不存在");
        } else {
            JSONObject record = new JSONObject();
            record.put("streamNumber", "LL" + p.get("partnerStreamNumber"));
            record.put("tradeStatus", "SUCCESS");
            answer.put("rtnCode", "90000000");
            answer.put("buyRecord", record);
        }
        return answer.toJSONString();
    }

    @PostMapping(value = "/stub/supplier/new-lianlian/charge", produces = "application/json;charset=UTF-8")
    public String newLianlian(@RequestBody String entity) {
        JSONObject content = JSON.parseObject(entity);
        JSONObject header = content.getJSONObject("header");
        JSONObject body = content.getJSONObject("body");
        String text = "account_no=" + body.getString("account_no") + "&agent_id=" + header.getString("agent_id") + "&face_price="
                + body.getString("face_price") + "&order_no=" + body.getString("order_no") + "&orgcode=" + header.getString("orgcode")
                + "&partner_id=" + header.getString("partner_id") + "&password=" + header.getString("password") + "&pay_password="
                + body.getString("pay_password") + "&sign_type=" + header.getString("sign_type") + "&timestamp="
                + header.getString("timestamp") + setting("supplier.new-lianlian-phonebill.key");
        JSONObject result = new JSONObject();
        JSONObject answer = new JSONObject();
        if (!md5(text).equals(header.getString("sign")) || !setting("supplier.new-lianlian-phonebill.partner-id").equals(header.getString("partner_id"))) {
            result.put("ret_code", "10000002");
            result.put("ret_msg", "签名验证失败");
        } else if (!isMobile(body.getString("account_no"))) {
            result.put("ret_code", "10000009");
            result.put("ret_msg", "充值号码有误");
        } else {
            taken.put("new-lianlian:" + body.getString("order_no"), body.getString("account_no"));
            result.put("ret_code", "10000000");
            JSONObject out = new JSONObject();
            out.put("stream_id", "NL" + body.getString("order_no"));
            answer.put("body", out);
        }
        answer.put("result", result);
        return answer.toJSONString();
    }

    /** A request without content: the supplier cannot tell which order is meant. */
    @GetMapping(value = "/stub/supplier/new-lianlian/charge", produces = "application/json;charset=UTF-8")
    public String newLianlianWithoutContent() {
        JSONObject result = new JSONObject();
        result.put("ret_code", "10000001");
        JSONObject answer = new JSONObject();
        answer.put("result", result);
        result.put("ret_msg", "缺少请求内容");
        return answer.toJSONString();
    }
}

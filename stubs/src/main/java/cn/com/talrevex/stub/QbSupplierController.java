// Stand-in for the Q-coin suppliers' servers (Tencent's merchant recharge, Enlian, Gouka): each checks the merchant
// and the signature the way its protocol does and places the recharge of a well-formed QQ number; it answers in the
// supplier's own format. The keys are the merchant's settings supplier.<name>.* that the supplier shares.
package cn.com.talrevex.stub;

import com.alibaba.fastjson.JSONObject;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static cn.com.talrevex.stub.SupplierStubSupport.isQq;
import static cn.com.talrevex.stub.SupplierStubSupport.md5;

/**
 * Tencent: ret 0 placed (and done), 1 bad sign, 2 repeated tran_seq, 3 no such QQ account, 7 bad num; the answer
 * "ret=..&..&sign=.." is signed with the merchant key. Enlian: {"success":true, data.orderDetail.orderId} for a
 * placed order (finished later), else errorCode 1001 (sign) or 2005 (account). Gouka: XML resultcode 0 with
 * buycard.saleorderid when placed, 2 for a bad sign, 3 for a bad account, 4 for a repeated order number.
 */
@RestController
public class QbSupplierController {

    private final Environment env;
    private final Set<String> placed = Collections.synchronizedSet(new HashSet<>());

    public QbSupplierController(Environment env) {
        this.env = env;
    }

    @RequestMapping(value = "/stub/supplier/tencent-qb/charge", produces = "text/plain;charset=GBK")
    public String tencent(@RequestParam Map<String, String> p) {
        String key = env.getProperty("supplier.tencent-qb.enc-key");
        String code = "mch_id=" + p.get("mch_id") + "&tran_seq=" + p.get("tran_seq") + "&tran_date=" + p.get("tran_date")
                + "&in_acct=" + p.get("in_acct") + "&in_acct_type=" + p.get("in_acct_type") + "&sell_type=" + p.get("sell_type")
                + "&sell_sub_type=" + p.get("sell_sub_type") + "&num=" + p.get("num") + "&ret_type=" + p.get("ret_type")
                + "&ret_url=" + p.get("ret_url") + "&time=" + p.get("time");
        String ret;
        if (!md5(code + "||" + key).equals(p.get("sign")) || !env.getProperty("supplier.tencent-qb.mch-id", "").equals(p.get("mch_id"))) {
            ret = "1";
        } else if (!isQq(p.get("in_acct"))) {
            ret = "3";
        } else if (!p.getOrDefault("num", "").matches("[1-9]\\d*")) {
            ret = "7";
        } else if (!placed.add("tencent:" + p.get("tran_seq"))) {
            ret = "2";
        } else {
            ret = "0";
        }
        String answer = "ret=" + ret + "&mch_id=" + p.get("mch_id") + "&tran_date=" + p.get("tran_date") + "&tran_seq=" + p.get("tran_seq")
                + "&in_acct=" + p.get("in_acct") + "&in_acct_type=" + p.get("in_acct_type") + "&sell_type=" + p.get("sell_type")
                + "&sell_sub_type=" + p.get("sell_sub_type") + "&num=" + p.get("num") + "&time=" + p.get("time");
        String sign = md5(answer + "||" + key);
        String dealId = "0".equals(ret) ? "TX" + p.get("tran_seq") : "";
        String[] fields = answer.split("&");
        List<String> out = new ArrayList<>();
        Collections.addAll(out, fields);
        out.add("deal_id=" + dealId);
        out.add("sign=" + sign);
        return String.join("&", out);
    }

    @RequestMapping(value = "/stub/supplier/enlian-qb/recharge", produces = "application/json;charset=UTF-8")
    public String enlian(@RequestParam Map<String, String> p) {
        Map<String, String> signed = new TreeMap<>(p);
        String sign = signed.remove("sign");
        signed.put("secretKey", env.getProperty("supplier.enlian-qb.secret-key"));
        StringBuilder text = new StringBuilder();
        signed.values().forEach(text::append);
        JSONObject answer = new JSONObject();
        if (!md5(text.toString()).equals(sign) || !env.getProperty("supplier.enlian-qb.app-key", "").equals(p.get("appKey"))) {
            answer.put("success", false);
            answer.put("errorCode", "1001");
            answer.put("errorMsg", "签名错误");
        } else if (!isQq(p.get("number"))) {
            answer.put("success", false);
            answer.put("errorCode", "2005");
            answer.put("errorMsg", "充值账号错误");
        } else {
            placed.add("enlian:" + p.get("merOrderId"));
            JSONObject detail = new JSONObject();
            detail.put("orderId", "EL" + p.get("merOrderId"));
            detail.put("orderStatus", "processing");
            JSONObject data = new JSONObject();
            data.put("orderDetail", detail);
            answer.put("success", true);
            answer.put("data", data);
        }
        return answer.toJSONString();
    }

    @RequestMapping(value = "/stub/supplier/gouka-qb/buy", produces = "text/xml;charset=UTF-8")
    public String gouka(@RequestParam Map<String, String> p) {
        String text = p.get("buynumber") + p.get("gameid") + p.get("merchantid") + p.get("orderno") + p.get("productid")
                + p.get("saleprice") + p.get("userip") + env.getProperty("supplier.gouka-qb.md5-key");
        String code;
        if (!md5(text).equals(p.get("sign")) || !env.getProperty("supplier.gouka-qb.agent-id", "").equals(p.get("merchantid"))) {
            code = "2";
        } else if (!isQq(p.get("gameid"))) {
            code = "3";
        } else if (!placed.add("gouka:" + p.get("orderno"))) {
            code = "4";
        } else {
            code = "0";
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><apiresult><resultcode>" + code + "</resultcode></apiresult>"
                + ("0".equals(code) ? "<buycard><saleorderid>GK" + p.get("orderno") + "</saleorderid></buycard>" : "")
                + "</root>";
    }
}

// Stand-in for the MoPin mobile-data supplier's server: it checks the merchant (a), the digest (d) of the encrypted
// order and the signature (s) over user, digest and time (t), opens the order (AES with the merchant's API key, the
// settings supplier.mopin-phoneflow.*) and takes the data top-up of a well-formed mobile number.
package cn.com.talrevex.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static cn.com.talrevex.stub.SupplierStubSupport.isMobile;
import static cn.com.talrevex.stub.SupplierStubSupport.sha1;

/**
 * Answers {"statusCode":"200","data":{"orderId":..,"status":"0000"}} for a taken order (done later),
 * data.status 1002 for a bad mobile number, statusCode 3004 for a bad signature or digest.
 */
@RestController
public class PhoneflowSupplierController {

    private final Environment env;

    public PhoneflowSupplierController(Environment env) {
        this.env = env;
    }

    @RequestMapping(value = "/stub/supplier/mopin/buy", produces = "application/json;charset=UTF-8")
    public String mopin(@RequestParam Map<String, String> p) throws Exception {
        String user = env.getProperty("supplier.mopin-phoneflow.cp-user", "");
        String ciphertext = p.getOrDefault("ciphertext", "");
        JSONObject answer = new JSONObject();
        JSONObject data = new JSONObject();
        answer.put("data", data);
        if (!user.equals(p.get("a")) || !sha1(ciphertext).equals(p.get("d"))
                || !sha1(user + p.get("d") + p.get("t") + env.getProperty("supplier.mopin-phoneflow.cp-secret-key")).equals(p.get("s"))) {
            answer.put("statusCode", "3004");
            answer.put("message", "非法的数字签名");
            return answer.toJSONString();
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(env.getProperty("supplier.mopin-phoneflow.cp-api-key", "")
                .getBytes(StandardCharsets.UTF_8), "AES"));
        JSONObject order = JSON.parseObject(new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext)), StandardCharsets.UTF_8));
        answer.put("statusCode", "200");
        if (isMobile(order.getString("mobile"))) {
            data.put("orderId", "MP" + order.getString("channelOrderId"));
            data.put("status", "0000");
        } else {
            data.put("status", "1002");
        }
        return answer.toJSONString();
    }
}

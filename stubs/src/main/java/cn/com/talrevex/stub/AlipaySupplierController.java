// Stand-in for Alipay's batch transfer gateway (batch_trans_notify_no_pwd) for the merchant of the settings
// supplier.alipay-official.*: it checks the signature and the batch and takes it.
package cn.com.talrevex.stub;

import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static cn.com.talrevex.stub.SupplierStubSupport.md5;

/**
 * Answers &lt;alipay&gt;&lt;is_success&gt;T&lt;/is_success&gt;&lt;/alipay&gt; for a batch it takes, else F with the error:
 * ILLEGAL_SIGN, ILLEGAL_PARTNER, ILLEGAL_SERVICE, BATCH_NUM_NOT_MATCH (batch_num is not the number of details),
 * TOTAL_FEE_NOT_MATCH (batch_fee is not their sum), DUPLICATE_BATCH_NO. The transfers' results are Alipay's later
 * notification (see README).
 */
@RestController
public class AlipaySupplierController {

    private final Environment env;
    private final Set<String> batches = Collections.synchronizedSet(new HashSet<>());

    public AlipaySupplierController(Environment env) {
        this.env = env;
    }

    @RequestMapping(value = "/stub/supplier/alipay/gateway", produces = "text/xml;charset=UTF-8")
    public String gateway(@RequestParam Map<String, String> p) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><alipay>" + check(p) + "</alipay>";
    }

    private String check(Map<String, String> p) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!"sign".equals(e.getKey()) && !"sign_type".equals(e.getKey()) && !e.getValue().isEmpty()) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        if (!md5(text + env.getProperty("supplier.alipay-official.md5-key", "")).equals(p.get("sign"))) {
            return fail("ILLEGAL_SIGN");
        }
        if (!env.getProperty("supplier.alipay-official.partner", "").equals(p.get("partner"))) {
            return fail("ILLEGAL_PARTNER");
        }
        if (!"batch_trans_notify_no_pwd".equals(p.get("service"))) {
            return fail("ILLEGAL_SERVICE");
        }
        String[] details = p.getOrDefault("detail_data", "").split("\\|");
        BigDecimal fee = BigDecimal.ZERO;
        for (String detail : details) {
            String[] fields = detail.split("\\^", -1);
            fee = fee.add(fields.length > 3 && fields[3].matches("\\d+(\\.\\d+)?") ? new BigDecimal(fields[3]) : BigDecimal.ZERO);
        }
        if (!String.valueOf(details.length).equals(p.get("batch_num"))) {
            return fail("BATCH_NUM_NOT_MATCH");
        }
        if (!p.getOrDefault("batch_fee", "").matches("\\d+(\\.\\d+)?") || fee.compareTo(new BigDecimal(p.get("batch_fee"))) != 0) {
            return fail("TOTAL_FEE_NOT_MATCH");
        }
        if (!batches.add(p.get("batch_no"))) {
            return fail("DUPLICATE_BATCH_NO");
        }
        return "<is_success>T</is_success>";
    }

    private static String fail(String error) {
        return "<is_success>F</is_success><error>" + error + "</error>";
    }
}

// Stand-in for the partner app's data-change endpoint (outside the mall) that the item shelf on/off notify posts to: records each call.
package cn.com.talrevex.stub;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RestController
public class PartnerNotifyController {

    private final List<Map<String, String>> received = new ArrayList<>();

    @PostMapping("/stub/partner/datachange")
    public synchronized String dataChange(@RequestParam Map<String, String> params) {
        received.add(new LinkedHashMap<>(params));
        return "ok";
    }

    /** The query parameters of each call so far, oldest first. */
    public synchronized List<Map<String, String>> received() {
        return new ArrayList<>(received);
    }
}

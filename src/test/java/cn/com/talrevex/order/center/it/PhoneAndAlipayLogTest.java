/*
 * Covers two record services through the dispatcher. Phone attribution rows are inserted, partly
 * updated and found again by number; Alipay batch transfer logs are inserted, moved to a final
 * status and then queried for abnormal batches since a start time. A random consumer id makes the
 * phone number and the batch-number prefix unique to the run.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;
import cn.com.talrevex.order.center.api.dto.phone_bill.PhoneAttributionDto;
import cn.com.talrevex.order.center.api.remoteservice.log.RemoteAlipayBatchLoggService;
import cn.com.talrevex.order.center.api.remoteservice.phone_bill.RemotePhoneAttributionService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Jobs O15 (phone number attribution) and O16 (alipay batch transfer log with its abnormal batches). */
class PhoneAndAlipayLogTest extends RemoteServiceTestBase {

    @Test
    void phoneAttributionIsFoundByNumberAndUpdated() {
        String phone = "1" + newConsumerId();
        PhoneAttributionDto p = new PhoneAttributionDto(true);
        p.setPhone(phone);
        p.setProvince("浙江");
        p.setCity("杭州");
        p.setSupplier("移动");
        p = call(PhoneAttributionDto.class, RemotePhoneAttributionService.class, "insert", p);
        // The change carries only the id and the new city; the find below still expects the old
        // province, so fields left null in an update are not written.
        PhoneAttributionDto change = new PhoneAttributionDto();
        change.setId(p.getId());
        change.setCity("宁波");
        assertEquals(1, call(Integer.class, RemotePhoneAttributionService.class, "update", change));
        PhoneAttributionDto found = call(PhoneAttributionDto.class, RemotePhoneAttributionService.class, "findByPhone", phone);
        assertEquals("宁波", found.getCity());
        assertEquals("浙江", found.getProvince());
    }

    @Test
    void abnormalBatchesAreTheOnesNotSent() {
        // The start time is formatted to whole seconds below, so it is set one second back;
        // otherwise dropping the milliseconds could never push it after the logs, but a
        // same-second start could round close to their creation time.
        Date start = new Date(System.currentTimeMillis() - 1000L);
        String prefix = "batch" + newConsumerId() + "-";
        for (String status : new String[]{"send", "fail", "unknown"}) {
            AlipayBatchLogDto log = new AlipayBatchLogDto();
            log.setBatchNo(prefix + status);
            log.setBatchNum(1);
            // Every log is inserted as "create" and then updated to its final status, so the
            // abnormal query sees statuses that were written by update.
            log.setStatus("create");
            log.setGmtCreate(new Date());
            log = call(AlipayBatchLogDto.class, RemoteAlipayBatchLoggService.class, "insert", log);
            log.setStatus(status);
            call(RemoteAlipayBatchLoggService.class, "update", log);
        }
        assertEquals("fail", call(AlipayBatchLogDto.class, RemoteAlipayBatchLoggService.class, "findByBatchNo", prefix + "fail").getStatus());

        Map<String, Object> query = new HashMap<>();
        // findAbnormalBatchByTime takes its start as text in the yyyy-MM-dd HH:mm:ss form built
        // here.
        query.put("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start));
        List<AlipayBatchLogDto> abnormal = call(new TypeReference<List<AlipayBatchLogDto>>() {}, RemoteAlipayBatchLoggService.class,
                "findAbnormalBatchByTime", query);
        // Batches of other runs can also be abnormal, so results are narrowed to this run's
        // prefix; the distinct statuses left must be exactly two, "fail" and "unknown", with
        // "send" absent.
        assertEquals(2, abnormal.stream().filter(l -> l.getBatchNo().startsWith(prefix)).map(AlipayBatchLogDto::getStatus)
                .collect(Collectors.toSet()).size(), "the failed and the unknown batch, not the sent one");
    }
}

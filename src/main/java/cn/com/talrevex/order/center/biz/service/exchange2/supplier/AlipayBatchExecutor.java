/*
 * Collects transfer requests in an in-memory queue and sends them to Alipay in batches on a single
 * scheduler thread. A batch goes out on the fixed-delay timer, or as soon as a caller fills the
 * queue to the batch limit. Each flush drains up to the limit and builds one request URL from the
 * official supplier's account and MD5 key. A batch log row is written before sending and updated
 * with the outcome afterwards. Spring starts the scheduler in afterPropertiesSet and stops it in
 * destroy, and addAlipayOrder relies on the scheduler already existing.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.supplier;

import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;
import cn.com.talrevex.order.center.api.dto.log.HttpRequestLogDto;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.AlipayOfficialSupplier2;
import cn.com.talrevex.order.center.biz.service.log.AlipayBatchLoggService;
import cn.com.talrevex.order.center.biz.service.log.StatHttpRequestLog;
import cn.com.talrevex.order.center.biz.tool.AlipayUtil;

import java.io.StringReader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.xml.sax.InputSource;

/**
 * 支付宝批量转账：收集转账请求，每隔 {@value #INTERVAL_SECONDS} 秒（或攒满 {@value #MAX_BATCH_NUM} 笔时）
 * 以一个批次（batch_trans_notify_no_pwd）通过官方支付宝对接商的账户发出，每个批次记一条 alipay_batch_log：
 * 发出前 status=create，支付宝受理后 send，被拒绝 fail（message 为错误码），请求出错 unknown（message 为异常信息）。
 * 各笔的转账结果由支付宝异步通知到 notify_url。
 */
@Component
public class AlipayBatchExecutor implements InitializingBean, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(AlipayBatchExecutor.class);

    /**
     * The create status is stored when the row is inserted; updateLog replaces it with one of the
     * other three.
     */
    private static final String STATUS_CREATE = "create";
    private static final String STATUS_SEND = "send";
    private static final String STATUS_FAIL = "fail";
    private static final String STATUS_UNKNOWN = "unknown";

    /**
     * Caps both how many requests one flush drains and the queue size that triggers an early
     * flush.
     */
    private static final int MAX_BATCH_NUM = 1000;
    private static final int INTERVAL_SECONDS = 10;

    /**
     * Unbounded and thread-safe, so add never blocks; callers and the scheduler thread share it.
     */
    private final LinkedBlockingQueue<AlipayOfficialSupplier2.AlipayOfficialRequest> queue =
            new LinkedBlockingQueue<AlipayOfficialSupplier2.AlipayOfficialRequest>();
    /**
     * Gives the last three digits of batchNo, so batches created in the same millisecond still get
     * distinct numbers.
     */
    private final AtomicInteger batchSeq = new AtomicInteger();
    /**
     * A single thread runs every flush, timed or triggered, so two batches are never built at the
     * same time.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Looked up on each batch; when no such bean exists, the batch is logged as fail and not sent.
     */
    @Autowired
    private ObjectProvider<AlipayOfficialSupplier2> alipayOfficialSupplier2;
    @Autowired
    private AlipayBatchLoggService alipayBatchLoggService;

    public void addAlipayOrder(AlipayOfficialSupplier2.AlipayOfficialRequest request) {
        queue.add(request);
        // At 1000 queued requests a flush is queued on the scheduler thread instead of waiting for
        // the timer. When several callers cross the limit, each queues a flush, and the later ones
        // find the queue empty and return.
        if (queue.size() >= MAX_BATCH_NUM) {
            scheduler.execute(this::flush);
        }
    }

    @Override
    public void afterPropertiesSet() {
        // Started only after dependency injection, so no flush runs before the log service is set.
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "AlipayBatchExecutor");
            t.setDaemon(true);
            return t;
        });
        // A fixed delay is measured from the end of the previous run, so a slow flushAll never
        // overlaps the next one; the first run comes 10 seconds after startup.
        scheduler.scheduleWithFixedDelay(this::flushAll, INTERVAL_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void destroy() {
        scheduler.shutdown();
    }

    /**
     * Drains the queue in chunks: 2500 queued requests become batches of 1000, 1000 and 500.
     * Requests added while it loops are picked up in the same call.
     */
    private void flushAll() {
        while (!queue.isEmpty()) {
            flush();
        }
    }

    /**
     * Exceptions are caught here because a periodic task that throws would have its later runs
     * suppressed by the scheduler.
     */
    private void flush() {
        List<AlipayOfficialSupplier2.AlipayOfficialRequest> batch = new ArrayList<AlipayOfficialSupplier2.AlipayOfficialRequest>();
        queue.drainTo(batch, MAX_BATCH_NUM);
        // Empty when an earlier flush already took the requests.
        if (batch.isEmpty()) {
            return;
        }
        try {
            sendBatch(batch);
        } catch (Exception e) {
            log.error("alipay batch send error, size=" + batch.size(), e);
        }
    }

    /**
     * Inserts the log row before any network call, so every batch that reaches Alipay has a row to
     * update.
     */
    private void sendBatch(List<AlipayOfficialSupplier2.AlipayOfficialRequest> batch) throws Exception {
        Date now = new Date();
        // Example: sequence 1234 gives 1234 % 1000 = 234, appended to the 17-digit timestamp;
        // sequence 7 gives 007.
        String batchNo = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(now)
                + String.format("%03d", batchSeq.getAndIncrement() % 1000);
        // Sum of all quantities; it is sent as batch_fee and also stored in the log.
        long fee = 0;
        StringBuilder detail = new StringBuilder();
        for (AlipayOfficialSupplier2.AlipayOfficialRequest r : batch) {
            fee += r.getQuantity();
            // Records are joined with '|' and their fields with '^', for example
            // orderNum^account^name^qty^memo|orderNum^...
            if (detail.length() > 0) {
                detail.append('|');
            }
            // Free-text fields pass through clean so that a '^' or '|' inside them cannot split a
            // record.
            detail.append(r.getOrderNum()).append('^')
                    .append(clean(r.getAlipay())).append('^')
                    .append(clean(r.getRealname())).append('^')
                    .append(r.getQuantity()).append('^')
                    .append(clean(r.getMemo()));
        }

        AlipayBatchLogDto batchLog = new AlipayBatchLogDto();
        batchLog.setBatchNo(batchNo);
        batchLog.setBatchNum(batch.size());
        batchLog.setBatchFee(String.valueOf(fee));
        batchLog.setDetailData(detail.toString());
        batchLog.setStatus(STATUS_CREATE);
        batchLog.setGmtCreate(now);
        batchLog.setGmtModified(now);
        alipayBatchLoggService.insert(batchLog);

        AlipayOfficialSupplier2 supplier = alipayOfficialSupplier2.getIfAvailable();
        // With no supplier bean the row becomes fail and no HTTP request is made.
        if (supplier == null) {
            updateLog(batchLog, STATUS_FAIL, "alipay-official supplier not configured");
            log.error("alipay batch " + batchNo + " not sent: alipay-official supplier not configured");
            return;
        }

        Map<String, String> sParaTemp = new HashMap<String, String>();
        sParaTemp.put("service", "batch_trans_notify_no_pwd");
        sParaTemp.put("partner", supplier.getPartner());
        sParaTemp.put("_input_charset", "utf-8");
        sParaTemp.put("notify_url", supplier.getNotifyUrl());
        sParaTemp.put("email", supplier.getAccount());
        sParaTemp.put("account_name", "示例商户");
        sParaTemp.put("pay_date", new SimpleDateFormat("yyyyMMdd").format(now));
        sParaTemp.put("batch_no", batchNo);
        sParaTemp.put("batch_fee", String.valueOf(fee));
        sParaTemp.put("batch_num", String.valueOf(batch.size()));
        sParaTemp.put("detail_data", detail.toString());
        // The map and the supplier's MD5 key go to buildRequestPara, and its result is what goes
        // into the query string.
        Map<String, String> sPara = AlipayUtil.buildRequestPara(sParaTemp, supplier.getMd5Key());
        StringBuilder url = new StringBuilder(supplier.getUrl());
        // Appends '?' only when the configured URL does not already end with one; each parameter
        // then ends with '&', so the URL ends with a trailing '&'.
        if (url.charAt(url.length() - 1) != '?') {
            url.append('?');
        }
        for (Map.Entry<String, String> e : sPara.entrySet()) {
            // Values are URL-encoded as UTF-8 to match _input_charset; keys are appended
            // unencoded.
            url.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "utf-8")).append('&');
        }

        // Stays null unless a response body was read; the HTTP log in finally uses this as its
        // success flag.
        String body = null;
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpGet get = new HttpGet(url.toString());
            get.setConfig(supplier.getTimeoutConfig());
            try (CloseableHttpResponse response = client.execute(get)) {
                body = EntityUtils.toString(response.getEntity());
            }
            // A body that is not parseable XML throws here and is caught below, so the row becomes
            // unknown rather than fail.
            String error = fetchError(body);
            if (error == null) {
                updateLog(batchLog, STATUS_SEND, null);
            } else {
                updateLog(batchLog, STATUS_FAIL, error);
                log.error("alipay batch " + batchNo + " rejected: " + error);
            }
        } catch (Exception e) {
            // Keeps the first 200 characters of the message; a null message is stored as the text
            // null.
            updateLog(batchLog, STATUS_UNKNOWN, StringUtils.substring(String.valueOf(e.getMessage()), 0, 200));
            log.error("alipay batch " + batchNo + " request error", e);
        } finally {
            if (supplier.isHttpLogEnable()) {
                HttpRequestLogDto httpLog = new HttpRequestLogDto(true);
                httpLog.setType("ToSupplier");
                httpLog.setTag(supplier.getSupplierName());
                httpLog.setUrl(url.toString());
                httpLog.setResp(body);
                // Means only that a body was read, not that Alipay accepted the batch.
                httpLog.setSuccess(body != null);
                httpLog.setSupplierBizId(batchNo);
                StatHttpRequestLog.log(httpLog);
            }
        }
    }

    /**
     * 支付宝应答 &lt;alipay&gt;&lt;is_success&gt;T|F&lt;/is_success&gt;&lt;error&gt;..&lt;/error&gt;&lt;/alipay&gt;：受理返回 null，否则返回错误码
     */
    private static String fetchError(String body) throws Exception {
        SAXBuilder builder = new SAXBuilder();
        // Any DOCTYPE in the response makes build throw, which ends the batch as unknown.
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = builder.build(new InputSource(new StringReader(body)));
        Element root = doc.getRootElement();
        String isSuccess = root.getChildText("is_success");
        String error = root.getChildText("error");
        // Comparison ignores case; a missing is_success element yields null and counts as a
        // rejection.
        if ("T".equalsIgnoreCase(isSuccess)) {
            return null;
        }
        return StringUtils.isBlank(error) ? "UNKNOWN_ERROR" : error;
    }

    /**
     * Changes the same DTO that was inserted and writes it back, so batchNo and the other fields
     * stay as created.
     */
    private void updateLog(AlipayBatchLogDto batchLog, String status, String message) {
        batchLog.setStatus(status);
        batchLog.setMessage(message);
        batchLog.setGmtModified(new Date());
        alipayBatchLoggService.update(batchLog);
    }

    /**
     * Null becomes an empty string, and '^' and '|' become spaces; for example a^b|c becomes a b
     * c.
     */
    private static String clean(String s) {
        return s == null ? "" : s.replace('^', ' ').replace('|', ' ');
    }
}

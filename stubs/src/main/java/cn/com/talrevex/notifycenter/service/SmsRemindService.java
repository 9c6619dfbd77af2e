// Stand-in for the maker's SMS reminder service of the notify centre (not on any registry): records each message instead of sending it.
package cn.com.talrevex.notifycenter.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service("smsRemindService")
public class SmsRemindService {

    private static final Logger log = LoggerFactory.getLogger(SmsRemindService.class);

    private final List<String> sent = new ArrayList<>();

    public void sendBalanceAlarmSms(String phone, String text) {
        record(phone, "balance alarm: " + text);
    }

    public void sendCreditsAlarmSms(String phone, String appName, Integer failCount, Integer successCount) {
        record(phone, "credits alarm: app " + appName + ", " + failCount + " failed, " + successCount + " succeeded");
    }

    public void sendDevExceptionAlarmSms(String phone, String appName, Integer count) {
        record(phone, "developer exception alarm: app " + appName + ", " + count + " exceptions");
    }

    /** The messages recorded so far, oldest first, each as "phone: text". */
    public synchronized List<String> sent() {
        return new ArrayList<>(sent);
    }

    private synchronized void record(String phone, String text) {
        String message = phone + ": " + text;
        sent.add(message);
        log.info("sms {}", message);
    }
}

/*
 * Sends a developer a low-balance SMS when the balance falls below their threshold. It only sends
 * during daytime hours and at most once per 24 hours. The reminder time is recorded remotely
 * before sending, and a send failure is logged instead of thrown.
 */
package cn.com.talrevex.order.center.biz.service.common;

import cn.com.talrevex.notifycenter.service.SmsRemindService;
import cn.com.talrevex.service.domain.dataobject.DeveloperDO;
import cn.com.talrevex.service.remoteservice.RemoteDeveloperService;
import cn.com.talrevex.wolf.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BalanceRemindService {

    private Logger log = LoggerFactory.getLogger(BalanceRemindService.class);

    @Autowired
    private SmsRemindService smsRemindService;

    @Autowired
    private RemoteDeveloperService remoteDeveloperService;

    public void balanceNotifyIfNecessry(Long developerId, Integer balance) {

        DeveloperDO developer = remoteDeveloperService.find(developerId);

        Date date = new Date();
        boolean isbw = DateUtils.betweenHHmmInString(DateUtils.getMinuteOnlyStr(date), "08:00", "22:00") == 1;
        // Only a range-check result of 1 counts as inside 08:00-22:00. A missing last reminder, or
        // one more than 86400000 ms (24 hours) ago, allows a new reminder.
        if (developer.getRemindMoney() != null &&
                developer.getRemindMoney().intValue() > balance.intValue() &&
                isbw &&
                (developer.getLastRemindTime() == null || (date.getTime()-developer.getLastRemindTime().getTime()) > 86400000l) &&
                developer.getPhone() != null) {

            DeveloperDO d = new DeveloperDO(developerId);
            d.setLastRemindTime(new Date());
            // The time is stored before sending, so a failed SMS still starts the 24-hour
            // cooldown.
            remoteDeveloperService.updateLastRemindTime(developerId, new Date());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Integer division by 100 gives whole yuan, so a threshold of 12345 shows as 123.
            String remind =  developer.getCompany() + "，您的余额已低于预设提醒额度（" + developer.getRemindMoney().intValue() / 100 + "元），为了您的积分商城正常运行，请及时充值。" + sdf.format(new Date());
            try {
                smsRemindService.sendBalanceAlarmSms(developer.getPhone(), remind);
            } catch (Exception e) {
                log.error("smsRemindService.sendSms", e);
            }
        }
    }



}

/*
 * Sends a low-balance SMS to a developer when their balance falls below their configured remind
 * amount, limited to daytime and once per 24 hours, and records the send time through the remote
 * developer service.
 */
package cn.com.talrevex.order.center.biz.service.event;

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
    private Logger log= LoggerFactory.getLogger(BalanceRemindService.class);
    @Autowired
    private SmsRemindService smsRemindService;
    @Autowired
    private RemoteDeveloperService remoteDeveloperService;

    public void balanceNotifyIfNecessry(Long developerId,Integer balance){
        DeveloperDO developer=remoteDeveloperService.find(developerId);
        Date date=new Date();
        // isbw is true only when betweenHHmmInString returns 1 for the current HH:mm against 08:00
        // to 22:00.
        boolean isbw= DateUtils.betweenHHmmInString(DateUtils.getMinuteOnlyStr(date), "08:00", "22:00")==1?true:false;
        // All conditions must hold: a remind amount above the balance, the daytime window, no
        // reminder in the last 24*3600*1000 = 86,400,000 ms, and a phone number.
        if(developer.getRemindMoney()!=null
                &&developer.getRemindMoney().intValue()>balance.intValue()//低于提醒
                &&isbw//8:00-22:00发送
                &&(developer.getLastRemindTime()==null
                    ||date.getTime()-developer.getLastRemindTime().getTime()>24*3600*1000)
                &&developer.getPhone()!=null){
                    DeveloperDO d=new DeveloperDO(developerId);
                    d.setLastRemindTime(new Date());
                    // The remind time is stored before sending, so a failed SMS is only logged and
                    // not retried until the next 24-hour window.
                    remoteDeveloperService.updateLastRemindTime(developerId,new Date());
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The remind amount is divided by 100 with integer division, e.g. 12345 shows
                    // as 123元.
                    String remind= developer.getCompany()+"，您的余额已低于预设提醒额度（"+developer.getRemindMoney().intValue()/100+"元），为了您的积分商城正常运行，请及时充值。"+sdf.format(new Date());
                    try {
                        smsRemindService.sendBalanceAlarmSms(developer.getPhone(),remind);
                    } catch (Exception e) {
                        log.error("smsRemindService.sendSms",e);
                    }
                }

    }
}

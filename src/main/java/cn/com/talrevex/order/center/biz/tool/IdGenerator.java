/*
 * Builds order numbers from a millisecond timestamp and an eight-digit rolling counter, optionally
 * followed by C and a four-digit suffix taken from the consumer id. The counter and the date
 * formatter are shared statics, which is why generate() is synchronized.
 */
package cn.com.talrevex.order.center.biz.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class IdGenerator {
    /**
     * 步长
     */
    private static final long STEP = 10000L;
    /**
     * 随机数
     */
    private static int times = new Random().nextInt(100);
    /**
     * 日期格式
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * 自增计数值
     */
    private static Long atomic = new Long(times * STEP);

    /**
     * 订单号与表后缀之间的分隔符
     */
    public final static String chash = "C";

    /**
     * 生成ID
     */
    public static synchronized String generate() {
        Date date = new Date();
        String id = format.format(date);
        Long value = ++atomic;
        // The counter starts at times*STEP and goes back there once it reaches 10,000,000, so with
        // times 5 the first value is 50001.
        if (atomic >= (STEP * 1000)) {
            atomic = new Long(times * STEP);
        }
        String v = value.toString();
        // This pads the counter to eight digits, for example 00050001, after the 17-character
        // timestamp.
        while (v.length() < 8) {
            v = "0" + v;
        }
        return id + v;
    }


    /**
     * 根据消费者ID生成订单号
     */
    public static String generate(long consumerId) {

        String orderNum = generate();

        String tableSuffix = get1024Suffix(consumerId);

        return orderNum + chash + tableSuffix;
    }

    /**
     * 根据消费者ID生成自定义订单号
     */
    public static String generate(long seq, long consumerId) {



        String tableSuffix = get1024Suffix(consumerId);

        // Here the caller's seq takes the place of the timestamp part.
        return seq + chash + tableSuffix;
    }


    /**
     * 获取 1024表 后缀
     */
    public static String get1024Suffix(long consumerId) {
        // 2050 % 1024 is 2, which pads to 0002, so any non-negative id gives four digits.
        long tbInt = consumerId % 1024;
        String tb = tbInt + "";
        if(tbInt<10){
            tb = "000"+tbInt;
        }else if(tbInt<100){
            tb = "00"+tbInt;
        }else if(tbInt<1000){
            tb = "0"+tbInt;
        }
        return tb;
    }
}

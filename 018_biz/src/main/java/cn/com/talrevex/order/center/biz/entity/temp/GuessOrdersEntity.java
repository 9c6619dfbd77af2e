package cn.com.talrevex.order.center.biz.entity.temp;

public class GuessOrdersEntity {
}

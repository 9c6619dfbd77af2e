/*
 * Names the node types an order can pass through: creation, developer, platform and user payment,
 * credit deduction, audit, supplier exchange, post-delivery handling, success and failure. Each
 * constant's key is the same text as its constant name, so a stored key reads like the enum name.
 */
package cn.com.talrevex.order.center.api.dto.flowwork;

/**
 * 订单流转节点类型
 *
 *
 */
public enum NodeType {

    Create("Create"), //用户创建订单节点

    DeveloperPay("DeveloperPay"), //开发商扣款节点

    TalrevexPay("TalrevexPay"), //兑吧预占节点

    ConsumeCredits("ConsumeCredits"), //扣除用户积分节点

    ConsumerPay("ConsumerPay"), //用户支付节点

    Audit("Audit"), //审核节点

    SupplierExchange("SupplierExchange"), //供应商兑换节点

    AfterSend("AfterSend"), //发货后处理节点

    Success("Success"), //订单成功节点

    Fail("Fail") //订单失败节点
    ;

    private String key;
    NodeType(String key){this.key = key;}
    public String getKey(){return this.key;}
    /**
     * Compares the input with each key in declaration order and returns null for null or unknown
     * input, so callers must null-check. For example, parse("Audit") gives Audit, while
     * parse("audit") gives null.
     */
    public static NodeType parse(String key){
        if(Create.getKey().equals(key)){
            return Create;
        }else if(DeveloperPay.getKey().equals(key)){
            return DeveloperPay;
        }else if(TalrevexPay.getKey().equals(key)){
            return TalrevexPay;
        }else if(ConsumeCredits.getKey().equals(key)){
            return ConsumeCredits;
        }else if(ConsumerPay.getKey().equals(key)){
            return ConsumerPay;
        }else if(Audit.getKey().equals(key)){
            return Audit;
        }else if(SupplierExchange.getKey().equals(key)){
            return SupplierExchange;
        }else if(AfterSend.getKey().equals(key)){
            return AfterSend;
        }else if(Success.getKey().equals(key)){
            return Success;
        }else if(Fail.getKey().equals(key)){
            return Fail;
        }
        return null;
    }

}

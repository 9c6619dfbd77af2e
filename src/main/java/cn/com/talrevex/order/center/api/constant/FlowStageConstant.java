/*
 * Names stage events of an order flow as case-sensitive strings of the form "Stage-started",
 * "Stage-complete" and "Stage-tofail". Create, DeveloperPay, TalrevexPay, ConsumeCredits,
 * ConsumerPay, Audit, SupplierExchange and AfterSend each have all three. Interface fields are
 * implicitly public static final, so these act as shared constants.
 */
package cn.com.talrevex.order.center.api.constant;

public interface FlowStageConstant {

    String createStarted = "Create-started";
    String createComplete = "Create-complete";
    String create2Fail = "Create-tofail";


    String developerPayStarted = "DeveloperPay-started";
    String developerPayComplete = "DeveloperPay-complete";
    String developerPay2Fail = "DeveloperPay-tofail";


    String talrevexPayStarted = "TalrevexPay-started";
    String talrevexPayComplete = "TalrevexPay-complete";
    String talrevexPay2Fail = "TalrevexPay-tofail";

    String consumeCreditsStarted = "ConsumeCredits-started";
    String consumeCreditsComplete = "ConsumeCredits-complete";
    String consumeCredits2Fail = "ConsumeCredits-tofail";


    String consumerPayStarted = "ConsumerPay-started";
    String consumerPayComplete = "ConsumerPay-complete";
    String consumerPay2Fail = "ConsumerPay-tofail";


    String auditStarted = "Audit-started";
    String auditComplete = "Audit-complete";
    String audit2Fail = "Audit-tofail";

    String supplierExchangeStarted = "SupplierExchange-started";
    String supplierExchangeComplete = "SupplierExchange-complete";
    String supplierExchange2Fail = "SupplierExchange-tofail";

    String afterSendStarted = "AfterSend-started";
    String afterSendComplete = "AfterSend-complete";
    String afterSend2Fail = "AfterSend-tofail";

    /**
     * Success and Fail have only started and complete. No constant holds a "Success-tofail" or
     * "Fail-tofail" value, so code that derives a failure stage from a prefix finds none for these
     * two.
     */
    String successStarted = "Success-started";
    String successComplete = "Success-complete";


    String failStarted = "Fail-started";
    String failComplete = "Fail-complete";

}

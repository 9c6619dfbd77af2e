/*
 * Lists the three sub-statuses a flow node can be in, each tied to a lowercase key that parse maps
 * back to its constant.
 */
package cn.com.talrevex.order.center.api.dto.flowwork;

/**
 * 流转状态
 *
 *
 */
public enum NodeSubStatus {

    Started("started"), //已开始
    Complete("complete"), //已完成
    Tofail("tofail") //进入fail节点
    ;

    private String key;
    NodeSubStatus(String key){this.key = key;}
    public String getKey(){return this.key;}
    /**
     * Null or unknown keys return null; for example, parse("Started") gives null because the match
     * is case-sensitive.
     */
    public static NodeSubStatus parse(String key){
        if(Started.getKey().equals(key)){
            return Started;
        }else if(Complete.getKey().equals(key)){
            return Complete;
        }else if(Tofail.getKey().equals(key)){
            return Tofail;
        }
        return null;
    }
}

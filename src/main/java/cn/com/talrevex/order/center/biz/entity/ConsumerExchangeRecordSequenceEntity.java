/*
 * Holds one nullable Long id, read and written through a plain getter and setter.
 */
package cn.com.talrevex.order.center.biz.entity;

public class ConsumerExchangeRecordSequenceEntity {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

/*
 * Reads and writes Alipay payback records in the CREDITS schema by handing each call to an
 * inherited TradeBaseDao helper under a statement name equal to the method name. Methods with
 * several inputs pack them into a fresh HashMap whose keys the named statement must use, so
 * renaming a key here needs a matching change in that statement. Writes return the helper's int
 * result, and reads return entities, counts or ids unchanged.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbAlipayPaybackDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbAlipayPaybackEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AmbAlipayPaybackDaoImpl extends TradeBaseDao implements AmbAlipayPaybackDao {

    @Override
    public int createAlipayPayBackRecord(AmbAlipayPaybackEntity payback) {
        // The entity itself is the parameter, so the statement reads its fields directly.
        return this.insert("createAlipayPayBackRecord",payback);
    }

    @Override
    public List<AmbAlipayPaybackEntity> findAllByStatusLimit500(String status) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("status", status);
        // Only the status key goes into the map and no offset or max is set, so any cap on the
        // rows returned comes from the named statement.
        return this.selectList("findAllByStatusLimit500",paramMap);
    }

    @Override
    public AmbAlipayPaybackEntity find(Long id) {
        return this.selectOne("find",id);
    }

    @Override
    public Long findAllByStatusCount(String status) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("status", status);
        // Uses the same status key as findAllByStatusLimit500, so the count is taken over the same
        // filter value.
        return this.selectOne("findAllByStatusCount",paramMap);
    }

    @Override
    public int updateStatusPay(List<String> StrList,String status) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The key is the capitalised StrList, shared by updateStatusPay, findAllByTradeNo and
        // updateFailRemark, so all three statements must read that exact name.
        paramMap.put("StrList", StrList);
        paramMap.put("status", status);
        return this.update("updateStatusPay",paramMap);
    }

    @Override
    public List<AmbAlipayPaybackEntity> findAllByTradeNo(List<String> StrList) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("StrList", StrList);
        return this.selectList("findAllByTradeNo",paramMap);
    }

    @Override
    public int updateFailRemark(List<String> StrList, String remarkStr) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("StrList", StrList);
        paramMap.put("remarkStr", remarkStr);
        return this.update("updateFailRemark",paramMap);
    }

    @Override
    public List<AmbAlipayPaybackEntity> findAllByOrderIds(List<Long> orderIds) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderIds", orderIds);
        return this.selectList("findAllByOrderIds",paramMap);
    }

    @Override
    public List<Long> findAllIdsByStatus(String status) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("status", status);
        return this.selectList("findAllIdsByStatus",paramMap);
    }

    @Override
    public int updateStatusSend(List<Long> ids) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ids", ids);
        // Row ids go in under the key ids, unlike the string lists the StrList methods send.
        return this.update("updateStatusSend",paramMap);
    }

    @Override
    public List<AmbAlipayPaybackEntity> findPageList(String orderNum, Integer offset, Integer max) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // offset and max are boxed Integer values and may be null; findPageCount takes only
        // orderNum, so its total covers the same filter without paging.
        paramMap.put("orderNum", orderNum);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return this.selectList("findPageList",paramMap);
    }

    @Override
    public Long findPageCount(String orderNum) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orderNum", orderNum);
        return this.selectOne("findPageCount",paramMap);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

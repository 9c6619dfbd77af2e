// Stand-in for the maker's coupon batch service of the item centre (not on any registry): section "couponBatches" of the mall data.
package cn.com.talrevex.service.item.remoteservice;

import cn.com.talrevex.service.domain.dataobject.CouponBatchDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteCouponBatchService")
public class RemoteCouponBatchService {

    private final Map<Long, CouponBatchDO> batches = new ConcurrentHashMap<>();

    public RemoteCouponBatchService(MallData mallData) {
        for (CouponBatchDO batch : mallData.section("couponBatches", CouponBatchDO.class)) {
            save(batch);
        }
    }

    public void save(CouponBatchDO batch) {
        batches.put(batch.getId(), MallData.copy(batch));
    }

    public CouponBatchDO find(Long batchId) {
        return batchId == null ? null : MallData.copy(batches.get(batchId));
    }
}

// Stand-in for the goods centre's phone-bill price lists (not on any registry): price rows computed from the face value and per-carrier, per-province rates (per mille of the face value) from the mall data section "phonebillRates".
package cn.com.talrevex.goods.center.api.remoteservice;

import cn.com.talrevex.goods.center.api.remoteservice.dto.PhonebillListDto;
import cn.com.talrevex.stub.MallData;
import cn.com.talrevex.wolf.dubbo.DubboResult;
import lombok.Data;
import org.springframework.stereotype.Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service("remotePhoneBillListsService")
public class RemotePhoneBillListsService {

    private final List<PhonebillRate> rates = new CopyOnWriteArrayList<>();

    public RemotePhoneBillListsService(MallData mallData) {
        for (PhonebillRate rate : mallData.section("phonebillRates", PhonebillRate.class)) {
            save(rate);
        }
    }

    /**
     * The price rows of a carrier ("移动", "联通", "电信") for a face value (cents): one row per province rate of the
     * carrier, each price the face value times its rate; a supplier without a rate has no price.
     */
    public DubboResult<List<PhonebillListDto>> findByMobileAndFacePrice(String mobile, Integer facePrice) {
        if (mobile == null || facePrice == null || facePrice <= 0) {
            DubboResult<List<PhonebillListDto>> failed = new DubboResult<>();
            failed.setMsg("no phone-bill prices for carrier " + mobile + " and face value " + facePrice);
            return failed;
        }
        List<PhonebillListDto> rows = new ArrayList<>();
        for (PhonebillRate rate : rates) {
            if (mobile.equals(rate.getCarrier())) {
                PhonebillListDto row = new PhonebillListDto();
                row.setProvince(rate.getProvince());
                row.setPublicPrice(price(facePrice, rate.getPublicPerMille()));
                row.setGyjxPrice(price(facePrice, rate.getGyjxPerMille()));
                row.setSududaPrice(price(facePrice, rate.getSududaPerMille()));
                row.setOufeiPrice(price(facePrice, rate.getOufeiPerMille()));
                row.setLianlianPrice(price(facePrice, rate.getLianlianPerMille()));
                rows.add(row);
            }
        }
        return DubboResult.successResult(rows);
    }

    /** Adds a rate, or replaces the one of the same carrier and province. */
    public void save(PhonebillRate rate) {
        PhonebillRate stored = MallData.copy(rate);
        rates.removeIf(r -> r.getCarrier().equals(stored.getCarrier()) && r.getProvince().equals(stored.getProvince()));
        rates.add(stored);
    }

    private static Integer price(int facePrice, Integer perMille) {
        return perMille == null ? null : (int) ((long) facePrice * perMille / 1000);
    }

    /** The rates of a carrier in a province ("全国" = nationwide), per mille of the face value. */
    @Data
    public static class PhonebillRate implements Serializable {
        private static final long serialVersionUID = 1L;
        private String carrier;
        private String province;
        private Integer publicPerMille;
        private Integer gyjxPerMille;
        private Integer sududaPerMille;
        private Integer oufeiPerMille;
        private Integer lianlianPerMille;
    }
}

/*
 * Integration tests for express-fee templates. They insert a template and its area options through
 * the remote services, then check which option's price matchExpressPrice picks for an address.
 * They also check the fee returned without an address, lookups by name, type and page count, and
 * the refusals for an address outside every area and for a deleted template. Each template belongs
 * to an app id taken from newConsumerId, so the name, type and count lookups see only this test's
 * template.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateOptionDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbExpressTemplateOptionService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbExpressTemplateService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job A7: express-fee templates and their options, and the express price matched for an address. */
class AmbExpressTemplateTest extends AmbTestBase {

    @Test
    void expressPriceIsMatchedByDistrictCityProvinceOrDefault() {
        long appId = newConsumerId();
        AmbExpressTemplateDto template = template(appId, "by region");
        // The options name two provinces, the whole country (全国), one city and one district. Later
        // assertions show 全国 pricing any address that no other option names.
        call(RemoteAmbExpressTemplateOptionService.class, "batchInsert", Arrays.asList(
                option(template, "浙江,上海", 800L), option(template, "全国", 1200L), option(template, "杭州", 500L), option(template, "西湖区", 300L)));
        assertEquals(4, options(template).size());

        // The most specific match wins: district 300, then city 500, then province 800, then 全国
        // 1200, as the next three lines show.
        assertEquals(300L, price("浙江省", "杭州市", "西湖区", template));
        assertEquals(500L, price("浙江省", "杭州市", "滨江区", template));
        // A null area still matches the province option.
        assertEquals(800L, price("浙江省", "宁波市", null, template));
        assertEquals(1200L, price("北京", "北京市", "朝阳区", template));
        // This form passes an id and the template id with no address at all, and gets the 全国
        // price.
        assertEquals(1200L, call(Long.class, RemoteAmbExpressTemplateService.class, "matchExpressPrice", newConsumerId(), template.getId()),
                "without an address the template's default fee");

        assertEquals(template.getId(), call(AmbExpressTemplateDto.class, RemoteAmbExpressTemplateService.class, "findByAppIdAndName", appId, "by region").getId());
        // The type searched for is the template type that the template helper sets on insert.
        assertEquals(1, call(new TypeReference<List<AmbExpressTemplateDto>>() {}, RemoteAmbExpressTemplateService.class,
                "findByAppIdAndType", appId, "template").size());
        assertEquals(1L, call(Long.class, RemoteAmbExpressTemplateService.class, "findPageCount", Collections.singletonMap("appId", appId)));
    }

    @Test
    void templateWithoutDefaultOrDeletedIsRefused() {
        // This template has no 全国 option, so an address outside its only area is refused with a
        // 500 error, and the call without an address returns null.
        AmbExpressTemplateDto template = template(newConsumerId(), "regions only");
        AmbExpressTemplateOptionDto option = call(AmbExpressTemplateOptionDto.class, RemoteAmbExpressTemplateOptionService.class, "insert",
                option(template, "浙江", 800L));
        assertTrue(callError(500, RemoteAmbExpressTemplateService.class, "matchExpressPrice", "新疆", "乌鲁木齐市", "", template.getId())
                .contains("不在运费模板的配送范围内"));
        assertNull(call(Long.class, RemoteAmbExpressTemplateService.class, "matchExpressPrice", newConsumerId(), template.getId()),
                "no default fee: no fee is added");

        // After the update, the option's new area applies on the next match, so 新疆 now finds 800.
        option.setAreas("新疆");
        assertEquals(1, call(Integer.class, RemoteAmbExpressTemplateOptionService.class, "update", option));
        assertEquals(800L, price("新疆", "乌鲁木齐市", "", template));

        // After the template is deleted, matching fails even though its option rows remain until
        // deleteOptionByTemplateId removes them.
        call(RemoteAmbExpressTemplateService.class, "deleteTemplateById", template.getId());
        assertTrue(callError(500, RemoteAmbExpressTemplateService.class, "matchExpressPrice", "新疆", "乌鲁木齐市", "", template.getId())
                .contains("运费模板不存在"));
        call(RemoteAmbExpressTemplateOptionService.class, "deleteOptionByTemplateId", template.getId());
        assertEquals(0, options(template).size());
    }

    /**
     * Returns the service's inserted copy, whose id the options point to.
     */
    private AmbExpressTemplateDto template(long appId, String name) {
        AmbExpressTemplateDto template = new AmbExpressTemplateDto();
        template.setAppId(appId);
        template.setName(name);
        template.setType("template");
        return call(AmbExpressTemplateDto.class, RemoteAmbExpressTemplateService.class, "insert", template);
    }

    /**
     * Only builds the option in memory; callers insert it alone or in a batch.
     */
    private AmbExpressTemplateOptionDto option(AmbExpressTemplateDto template, String areas, long price) {
        AmbExpressTemplateOptionDto option = new AmbExpressTemplateOptionDto();
        option.setExpressTemplateId(template.getId());
        option.setAreas(areas);
        option.setExpressPrice(price);
        return option;
    }

    private List<AmbExpressTemplateOptionDto> options(AmbExpressTemplateDto template) {
        return call(new TypeReference<List<AmbExpressTemplateOptionDto>>() {}, RemoteAmbExpressTemplateOptionService.class,
                "findByTemplateIds", Collections.singletonList(template.getId()));
    }

    /**
     * Arguments go as province, city, area and then the template id.
     */
    private Long price(String province, String city, String area, AmbExpressTemplateDto template) {
        return call(Long.class, RemoteAmbExpressTemplateService.class, "matchExpressPrice", province, city, area, template.getId());
    }
}

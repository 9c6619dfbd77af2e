/*
 * Computes a shipping price from the options of a freight template. findOptions loads the template
 * and its options, and it throws when the id is null, the template is missing or deleted, or the
 * template has no options. The consumer-only variant returns the price of the first default
 * option. The address variant scores every option with matchLevel and returns the price of the
 * highest-scoring one.
 */
package cn.com.talrevex.order.center.biz.bo.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateOptionDto;
import cn.com.talrevex.order.center.biz.bo.amb.AmbExpressTemplateBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbExpressTemplateOptionService;
import cn.com.talrevex.order.center.biz.service.amb.AmbExpressTemplateService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 运费模板选项的 areas：地区名列表（省/市/区县，逗号、顿号、分号或空白分隔）；为空或含“全国”的选项为默认运费
 */
@Service
public class AmbExpressTemplateBoImpl implements AmbExpressTemplateBo {

    private static final String AREA_ALL = "全国";

    /**
     * A higher level means a more specific match, and only an option scoring above LEVEL_NONE can
     * be chosen.
     */
    private static final int LEVEL_NONE = 0;
    private static final int LEVEL_DEFAULT = 1;
    private static final int LEVEL_PROVINCE = 2;
    private static final int LEVEL_CITY = 3;
    private static final int LEVEL_AREA = 4;

    @Autowired
    private AmbExpressTemplateService ambExpressTemplateService;

    @Autowired
    private AmbExpressTemplateOptionService ambExpressTemplateOptionService;

    @Override
    public Long matchExpressPrice(Long consumerId, Long expressTemplateId) throws Exception {
        // Without an address only default options qualify, and the first one in list order wins.
        for (AmbExpressTemplateOptionDto option : findOptions(expressTemplateId)) {
            if (isDefault(option.getAreas())) {
                return priceOf(option);
            }
        }
        return null;
    }

    @Override
    public Long matchExpressPrice(String addrProvince, String addrCity, String addrArea, Long expressTemplateId) throws Exception {
        List<AmbExpressTemplateOptionDto> options = findOptions(expressTemplateId);
        AmbExpressTemplateOptionDto best = null;
        int bestLevel = LEVEL_NONE;
        for (AmbExpressTemplateOptionDto option : options) {
            int level = matchLevel(option.getAreas(), addrProvince, addrCity, addrArea);
            // The comparison is strictly greater, so on equal levels the earliest option is kept.
            // If two options both match the city, the first one's price is used.
            if (level > bestLevel) {
                best = option;
                bestLevel = level;
            }
        }
        // Reached only when every option scored LEVEL_NONE, because any default option scores
        // LEVEL_DEFAULT.
        if (best == null) {
            throw new Exception("收货地址不在运费模板的配送范围内，templateId=" + expressTemplateId);
        }
        return priceOf(best);
    }

    private List<AmbExpressTemplateOptionDto> findOptions(Long expressTemplateId) throws Exception {
        if (expressTemplateId == null) {
            throw new Exception("运费模板id为空");
        }
        AmbExpressTemplateDto template = ambExpressTemplateService.find(expressTemplateId);
        // A deleted flag of TRUE counts as missing, and a null flag counts as not deleted.
        if (template == null || Boolean.TRUE.equals(template.getDeleted())) {
            throw new Exception("运费模板不存在，templateId=" + expressTemplateId);
        }
        List<AmbExpressTemplateOptionDto> options = ambExpressTemplateOptionService.findByTemplateId(expressTemplateId);
        if (options == null || options.isEmpty()) {
            throw new Exception("运费模板没有配置运费，templateId=" + expressTemplateId);
        }
        return options;
    }

    private int matchLevel(String areas, String province, String city, String area) {
        // A default option scores LEVEL_DEFAULT even if it also names regions, so "全国,浙江" scores
        // 1, not 2.
        if (isDefault(areas)) {
            return LEVEL_DEFAULT;
        }
        int level = LEVEL_NONE;
        // For each name, area beats city and city beats province, and an area hit returns at once
        // since nothing ranks higher. Example: with areas "浙江省,杭州", province "浙江省" and city "杭州市",
        // the first name scores 2, the second scores 3, and the result is 3.
        for (String name : splitAreas(areas)) {
            if (sameArea(name, area)) {
                return LEVEL_AREA;
            } else if (sameArea(name, city)) {
                level = Math.max(level, LEVEL_CITY);
            } else if (sameArea(name, province)) {
                level = Math.max(level, LEVEL_PROVINCE);
            }
        }
        return level;
    }

    private boolean isDefault(String areas) {
        if (StringUtils.isBlank(areas)) {
            return true;
        }
        for (String name : splitAreas(areas)) {
            if (AREA_ALL.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private String[] splitAreas(String areas) {
        // Splits on runs of the listed separators, and null becomes an empty string. A leading
        // separator leaves an empty first name, which sameArea rejects as blank.
        return StringUtils.trimToEmpty(areas).split("[,，、;；\\s]+");
    }

    /**
     * “浙江”与“浙江省”、“杭州”与“杭州市”视为同一地区
     */
    private boolean sameArea(String optionName, String addrName) {
        // A blank address part, such as a missing area, never matches, so the coarser levels
        // decide.
        if (StringUtils.isBlank(optionName) || StringUtils.isBlank(addrName)) {
            return false;
        }
        String addr = addrName.trim();
        // Only the address name is trimmed here; option names come from splitAreas, which has
        // already stripped whitespace.
        return addr.equals(optionName) || addr.startsWith(optionName) || optionName.startsWith(addr);
    }

    /**
     * A null price counts as 0. A default option without a price therefore yields 0 from the
     * consumer-only variant, while a template with no default option at all yields null.
     */
    private long priceOf(AmbExpressTemplateOptionDto option) {
        return option.getExpressPrice() == null ? 0L : option.getExpressPrice();
    }
}

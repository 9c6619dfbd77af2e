package cn.com.talrevex.order.center.biz.service.supplier_order;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierMiddleTableDto;

import java.util.List;

public interface SupplierMiddleTablesService {

    /**
     *
     * @param supplier
     * @param productId
     * @param enable
     * @param talrevexSwitch
     * @return
     */
    List<SupplierMiddleTableDto> findAllBySupplierAndTypeAndEnableAndTalrevexSwitch(String supplier, String productId, Boolean enable, Boolean talrevexSwitch);

    /**
     * @param objectDO
     */
    void insert(SupplierMiddleTableDto objectDO);

    /**
     * 非null字段更新
     * @param objectDO
     */
    void update(SupplierMiddleTableDto objectDO);

    /**
     * 根据id查找
     *
     * @param id
     */
    SupplierMiddleTableDto find(Long id);

    List<SupplierMiddleTableDto> findAllBySupplierAndType(String supplier, String productId);

}

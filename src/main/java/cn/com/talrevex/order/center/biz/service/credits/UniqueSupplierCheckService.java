/*
 * Inserts unique-supplier check records by converting the DTO to an entity for the DAO, then
 * returning the same DTO with the entity's id written onto it.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.order.center.biz.dao.credits.UniqueSupplierCheckDao;
import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueSupplierCheckEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UniqueSupplierCheckService {

    @Autowired
    private UniqueSupplierCheckDao uniqueSupplierCheckDao;

    public UniqueSupplierCheckDto insert(UniqueSupplierCheckDto uniqueSupplierCheckDto) {
        UniqueSupplierCheckEntity entity = BeanUtils.copy(uniqueSupplierCheckDto, UniqueSupplierCheckEntity.class);
        uniqueSupplierCheckDao.insert(entity);
        // Any exception from the DAO insert propagates before this line, leaving the caller's DTO
        // without the new id.
        uniqueSupplierCheckDto.setId(entity.getId());
        return uniqueSupplierCheckDto;
    }

}

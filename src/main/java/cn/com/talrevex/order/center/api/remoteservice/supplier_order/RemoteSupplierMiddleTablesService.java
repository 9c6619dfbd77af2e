package cn.com.talrevex.order.center.api.remoteservice.supplier_order;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierMiddleTableDto;

import java.util.List;

/**
 * 说明：供应商中间表 Service接口
 */
public interface RemoteSupplierMiddleTablesService {
	/**
	 * 查询所有已启用的接口
	 * @param supplier
	 * @param type
	 * @param enable
	 * @param talrevexSwitch
	 * @return
	 */
	List<SupplierMiddleTableDto> findAllBySupplierAndTypeAndEnableAndTalrevexSwitch(String supplier,String type,Boolean enable,Boolean talrevexSwitch);
	/**
	 * 查询对应的接口地址
	 * @param supplier
	 * @param type
	 * @return
	 */
	List<SupplierMiddleTableDto> findAllBySupplierAndType(String supplier,String type);
	
	/**
	 * 插入数据库
	 */
	SupplierMiddleTableDto insert(SupplierMiddleTableDto middleTableDto);
	
	/**
	 * 更新数据
	 * @param middleTableDto
	 */
	void update(SupplierMiddleTableDto middleTableDto);
	
	/**
	 * 接口详情
	 * @param id
	 * @return
	 */
	 SupplierMiddleTableDto find(Long id);

}

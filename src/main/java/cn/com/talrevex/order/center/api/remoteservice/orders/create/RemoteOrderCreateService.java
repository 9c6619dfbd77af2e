package cn.com.talrevex.order.center.api.remoteservice.orders.create;

import cn.com.talrevex.dcommons.flowwork.RemotePlatformCouponGoodsTakeOrderService;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.orders.ObjectAddressDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

public interface RemoteOrderCreateService {
	
	/**
	 * 开发商购买虚拟商品，创建订单
	 * @param params
	 * @param dto
	 * @param base
	 * @param bizId
	 * @param remark
	 * @param price
	 * @param fromType
	 * @return
	 * @throws Exception
	 */
	OrdersDto createVirtualOrder(TalrevexEvent.RequestParams params, ItemKey dto, AppItemDO base, ConsumerDO account, String bizId, Long price, String remark, String ip,
             Long itemType, Integer fromType, String phone) throws Exception;

    /**
     * 创建欧飞流量订单
     *
     * @param orderNum   订单号
     * @return
     * @throws Exception
     */
    OrdersDto createOufeiPhoneflowOrder(TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey flow, Integer ordersType, String phone,
                                     SupplierProductDto supplier, String orderNum, String remark) throws Exception;

    /**
     * 开发者发布自动发卡商品，创建订单
     * @param params
     * @param dto
     * @param bizId
     * @param price
     * @param fromType
     * @return
     * @throws Exception
     */
    OrdersDto createCouponOrder(TalrevexEvent.RequestParams params, ConsumerDO account, ItemKey dto, String bizId, String remark, Long price, Long itemType,
                                Integer fromType) throws Exception;

    /**
     * 开发者发布实物商品，创建订单
     * @param params
     * @param dto
     * @param bizId
     * @param price
     * @param fromType
     * @return
     * @throws Exception
     */
    OrdersDto createObjectOrder(ObjectAddressDto addressDto, ItemKey dto, TalrevexEvent.RequestParams params, ConsumerDO account, Integer ordersType, Long price,
                                Long currentConsumerId, String bizId, String tips, Long developerId, Integer fromType) throws Exception;

    /**
     * 创建汇昌支付宝码订单
     * @param params
     * @param dto
     * @param remark
     * @return
     * @throws Exception
     */
    OrdersDto createHuichangAlipayCodeOrder(TalrevexEvent.RequestParams params, ConsumerDO account, ItemKey dto, Integer ordersType,Integer orderBuyType,
                                               Integer payType,
                                               String account2, String accountName, String remark, SupplierProductDto supplierProduct) throws Exception;


    /**
     * 创建官方支付宝订单
     * @param params
     * @param accountDto
     * @return
     * @throws Exception
     */
    OrdersDto createAlipayOffcialOrder(TalrevexEvent.RequestParams params, ConsumerDO accountDto, ItemKey itemSupplier, String ext, String remark, Long payParitiy, Integer ordersType, Integer orderBuyType, Integer
            payType,
                                       Boolean needAudit,Integer status,String account2, String accountName, SupplierProductDto supplierProduct) throws Exception;

    /**
     * 创建话费订单(充值)
     * @param params
     * @param itemSupplier
     * @param ordersType
     * @param orderBuyType
     * @param accountDto
     * @param needAudit
     * @param payType
     * @param orderNum
     * @param remark
     * @param priceInfo
     * @param status
     * @param appId
     * @return
     * @throws Exception
     */
    OrdersDto createPhoneBillOrder(TalrevexEvent.RequestParams params, ItemKey itemSupplier, Integer ordersType, Integer orderBuyType,
                                             Boolean needAudit, ConsumerDO accountDto, Integer payType, String phone, String phoneLocation,String account,
                                             String orderNum, String remark, Long priceInfo, Integer status, Long appId, Long id, String ext, SupplierProductDto supplierProduct) throws Exception;

    /**
     * QB话费充值
     *
     * @param params
     * @param dto
     * @return
     * @throws Exception
     */
    OrdersDto createQBOrder(TalrevexEvent.RequestParams params, Integer payType, ItemKey dto, ConsumerDO account, Boolean needAudit, Integer ordersType, String accountID, String accountName, String orderNum, Long price, Integer status, SupplierProductDto supplierProductDto) throws Exception;

    OrdersDto createPcgCouponOrder(RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam param) throws Exception;


    /**
     * 兑换记录手动派奖创建订单
     * @param requestParams
     * @param exchangeRecordDto
     * @return
     * @throws Exception
     */
    public OrdersDto createInnerManualLottery(TalrevexEvent.RequestParams requestParams, ConsumerExchangeRecordDto exchangeRecordDto) throws Exception;
}

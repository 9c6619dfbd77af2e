package cn.com.talrevex.order.center.biz.remoteservice.impl.orders.create;

import cn.com.talrevex.dcommons.flowwork.RemotePlatformCouponGoodsTakeOrderService;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.orders.ObjectAddressDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.create.RemoteOrderCreateService;
import cn.com.talrevex.order.center.biz.bo.ordercreate.AlipayOfficialOrderCreateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.CouponOrderCreateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.HuichangAlipayCodeOrderCreatorBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.ObjectOrderCreateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.OufeiPhoneflowOrderCreateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.PcgCouponOrderCreateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.PhoneBillCreateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.QBOrderCreateBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.VirtualCreateBo;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each method hands its arguments, in their order, to its creator's synchronous create; the creator stores the order
 * and publishes it for its order-create consumer. The interface's parameter names are older than the creators': the
 * creators' impls say what each position means.
 */
@Service
public class RemoteOrderCreateServiceImpl implements RemoteOrderCreateService {

    @Autowired
    private VirtualCreateBo virtualCreateBo;
    @Autowired
    private OufeiPhoneflowOrderCreateBo oufeiPhoneflowOrderCreateBo;
    @Autowired
    private CouponOrderCreateBo couponOrderCreateBo;
    @Autowired
    private ObjectOrderCreateBo objectOrderCreateBo;
    @Autowired
    private HuichangAlipayCodeOrderCreatorBo huichangAlipayCodeOrderCreatorBo;
    @Autowired
    private AlipayOfficialOrderCreateBo alipayOfficialOrderCreateBo;
    @Autowired
    private PhoneBillCreateBo phoneBillCreateBo;
    @Autowired
    private QBOrderCreateBo qbOrderCreateBo;
    @Autowired
    private PcgCouponOrderCreateBo pcgCouponOrderCreateBo;

    /**
     * bizId: degree, price: app item id, remark: biz params, ip: charge mode, itemType/fromType: relation id/type,
     * phone: developer biz id.
     */
    @Override
    public OrdersDto createVirtualOrder(TalrevexEvent.RequestParams params, ItemKey dto, AppItemDO base, ConsumerDO account, String bizId,
                                        Long price, String remark, String ip, Long itemType, Integer fromType, String phone) throws Exception {
        return virtualCreateBo.innerCreateOrder(params, dto, base, account, bizId, price, remark, ip, itemType, fromType, phone);
    }

    /**
     * ordersType: actual price, orderNum: charge mode, remark: developer biz id.
     */
    @Override
    public OrdersDto createOufeiPhoneflowOrder(TalrevexEvent.RequestParams params, ConsumerDO consumer, ItemKey flow, Integer ordersType,
                                               String phone, SupplierProductDto supplier, String orderNum, String remark) throws Exception {
        return oufeiPhoneflowOrderCreateBo.createOrder(params, consumer, flow, ordersType, phone, supplier, orderNum, remark);
    }

    /**
     * bizId: charge mode, remark: developer biz id, price: coupon id, itemType/fromType: relation id/type.
     */
    @Override
    public OrdersDto createCouponOrder(TalrevexEvent.RequestParams params, ConsumerDO account, ItemKey dto, String bizId, String remark,
                                       Long price, Long itemType, Integer fromType) throws Exception {
        return couponOrderCreateBo.createCouponOrder(params, account, dto, bizId, remark, price, itemType, fromType);
    }

    /**
     * ordersType: actual price, price: app item id, currentConsumerId: item id, bizId: charge mode, tips: developer biz
     * id, developerId/fromType: relation id/type.
     */
    @Override
    public OrdersDto createObjectOrder(ObjectAddressDto addressDto, ItemKey dto, TalrevexEvent.RequestParams params, ConsumerDO account,
                                       Integer ordersType, Long price, Long currentConsumerId, String bizId, String tips, Long developerId,
                                       Integer fromType) throws Exception {
        return objectOrderCreateBo.innerCreate(addressDto, dto, params, account, ordersType, price, currentConsumerId, bizId, tips,
                developerId, fromType);
    }

    /**
     * ordersType: actual price, orderBuyType: face price, payType: quantity, account2: phone, accountName: charge mode,
     * remark: developer biz id.
     */
    @Override
    public OrdersDto createHuichangAlipayCodeOrder(TalrevexEvent.RequestParams params, ConsumerDO account, ItemKey dto, Integer ordersType,
                                                   Integer orderBuyType, Integer payType, String account2, String accountName, String remark,
                                                   SupplierProductDto supplierProduct) throws Exception {
        return huichangAlipayCodeOrderCreatorBo.createHuichangAlipayCodeOrder(params, account, dto, ordersType, orderBuyType, payType,
                account2, accountName, remark, supplierProduct);
    }

    /**
     * ext: charge mode, remark: developer biz id, payParitiy/ordersType: relation id/type, orderBuyType: actual price,
     * payType: face price, needAudit: paid by the platform, status: quantity, account2/accountName: alipay account and
     * real name.
     */
    @Override
    public OrdersDto createAlipayOffcialOrder(TalrevexEvent.RequestParams params, ConsumerDO accountDto, ItemKey itemSupplier, String ext,
                                              String remark, Long payParitiy, Integer ordersType, Integer orderBuyType, Integer payType,
                                              Boolean needAudit, Integer status, String account2, String accountName,
                                              SupplierProductDto supplierProduct) throws Exception {
        return alipayOfficialOrderCreateBo.createAlipayOrder(params, accountDto, itemSupplier, ext, remark, payParitiy, ordersType,
                orderBuyType, payType, needAudit, status, account2, accountName, supplierProduct);
    }

    /**
     * ordersType: actual price, orderBuyType: face price, needAudit: paid by the platform, payType: quantity, phone,
     * phoneLocation: mobile, account: province, orderNum: charge mode, remark: developer biz id, priceInfo/status:
     * relation id/type, appId: app item id, id: item id, ext: type.
     */
    @Override
    public OrdersDto createPhoneBillOrder(TalrevexEvent.RequestParams params, ItemKey itemSupplier, Integer ordersType, Integer orderBuyType,
                                          Boolean needAudit, ConsumerDO accountDto, Integer payType, String phone, String phoneLocation,
                                          String account, String orderNum, String remark, Long priceInfo, Integer status, Long appId,
                                          Long id, String ext, SupplierProductDto supplierProduct) throws Exception {
        return phoneBillCreateBo.createOrder(params, itemSupplier, ordersType, orderBuyType, needAudit, accountDto, payType, phone,
                phoneLocation, account, orderNum, remark, priceInfo, status, appId, id, ext, supplierProduct);
    }

    /**
     * payType: actual price, needAudit: paid by the platform, ordersType: quantity, accountID: qq, accountName: charge
     * mode, orderNum: developer biz id, price/status: relation id/type.
     */
    @Override
    public OrdersDto createQBOrder(TalrevexEvent.RequestParams params, Integer payType, ItemKey dto, ConsumerDO account, Boolean needAudit,
                                   Integer ordersType, String accountID, String accountName, String orderNum, Long price, Integer status,
                                   SupplierProductDto supplierProductDto) throws Exception {
        return qbOrderCreateBo.innerCreateOrder(params, payType, dto, account, needAudit, ordersType, accountID, accountName, orderNum,
                price, status, supplierProductDto);
    }

    @Override
    public OrdersDto createPcgCouponOrder(RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam param) throws Exception {
        return pcgCouponOrderCreateBo.createOrder(param);
    }

    @Override
    public OrdersDto createInnerManualLottery(TalrevexEvent.RequestParams requestParams, ConsumerExchangeRecordDto exchangeRecordDto)
            throws Exception {
        return objectOrderCreateBo.innerManualLottery(requestParams, exchangeRecordDto);
    }
}

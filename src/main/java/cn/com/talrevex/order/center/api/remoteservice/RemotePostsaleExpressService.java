/*
 * Declares a Feign client for after-sale express records: inserting one record and fetching
 * records by a single after-sale id or by several.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.PostsaleExpressDto;

import java.util.List;

/**
 * insert reports its outcome as a primitive boolean rather than returning the stored record.
 */
@AdvancedFeignClient
public interface RemotePostsaleExpressService {

    /**
     * 新增售后快递记录
     * @param expressDto
     * @return
     */
    boolean insert(PostsaleExpressDto expressDto);

    /**
     * 根据售后单ID获取快递记录
     * @param postSaleId
     * @return
     */
    PostsaleExpressDto queryByPostsaleId(Long postSaleId);

    /**
     * 根据售后单ID，批量获取快递记录
     * @param postSaleIds
     * @return
     */
    List<PostsaleExpressDto> queryByPostsaleIdList(List<Long> postSaleIds);

}

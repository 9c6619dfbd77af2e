/*
 * Remote contract to store a post-sale express record and read it back by its post-sale id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.PostsaleExpressDto;

@AdvancedFeignClient
public interface RemotePostsaleExpressService {

    boolean insert(PostsaleExpressDto postsaleExpressDto);

    PostsaleExpressDto queryByPostsaleId(Long postsaleId);
}

/*
 * Looks up one game order by id through the DAO and returns it copied into the game order DTO, so
 * callers never receive the DAO's own object.
 */
package cn.com.talrevex.order.center.biz.service.game;

import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.biz.dao.game.GameOrdersDao;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GameOrdersService {

    @Autowired
    private GameOrdersDao gameOrdersDao;

    public GameOrdersDto findById(Long id) {
        return BeanUtils.copy(gameOrdersDao.findById(id), GameOrdersDto.class);
    }
}

// Stand-in for the maker's app exception log service of the main service centre (not on any registry): keeps the logged rows.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.AppExceptionLogDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service("remoteAppExceptionLogService")
public class RemoteAppExceptionLogService {

    private final List<AppExceptionLogDO> logs = new ArrayList<>();

    public synchronized void insert(AppExceptionLogDO log) {
        logs.add(MallData.copy(log));
    }

    /** The rows logged so far, oldest first. */
    public synchronized List<AppExceptionLogDO> logged() {
        List<AppExceptionLogDO> result = new ArrayList<>();
        for (AppExceptionLogDO log : logs) {
            result.add(MallData.copy(log));
        }
        return result;
    }
}

// Stand-in for the maker's app scheduled tasks service of the main service centre (not on any registry): tasks (source id and type) from section "appScheduledTasks" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.stub.MallData;
import com.alibaba.fastjson.JSONObject;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@Service("remoteAppScheduledTasksService")
public class RemoteAppScheduledTasksService {

    /** Each task as {sourceId, sourceType}. */
    private final List<Object[]> tasks = new ArrayList<>();

    public RemoteAppScheduledTasksService(MallData mallData) {
        for (Object o : mallData.section("appScheduledTasks")) {
            JSONObject record = (JSONObject) o;
            add(record.getLong("sourceId"), record.getString("sourceType"));
        }
    }

    public synchronized void add(Long sourceId, String sourceType) {
        tasks.add(new Object[]{sourceId, sourceType});
    }

    /** How many scheduled tasks that item or activity has. */
    public synchronized int countBySourceIdAndSourceType(Long sourceId, String sourceType) {
        int count = 0;
        for (Object[] task : tasks) {
            if (Objects.equals(task[0], sourceId) && Objects.equals(task[1], sourceType)) {
                count++;
            }
        }
        return count;
    }

    /** Deletes the scheduled tasks of that item or activity; returns how many there were. */
    public synchronized int deleteBySourceIdAndSourceType(Long sourceId, String sourceType) {
        int deleted = 0;
        for (Iterator<Object[]> it = tasks.iterator(); it.hasNext(); ) {
            Object[] task = it.next();
            if (Objects.equals(task[0], sourceId) && Objects.equals(task[1], sourceType)) {
                it.remove();
                deleted++;
            }
        }
        return deleted;
    }
}

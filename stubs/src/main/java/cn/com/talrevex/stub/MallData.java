// Initial data of the stand-ins in stubs/ (the mall's other services): one small JSON file named by the setting mall.data.file.
package cn.com.talrevex.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Reads the mall data file once; each stand-in takes its section. Sections are JSON arrays of records, except
 * "centerConfig" (an object of key -> value). The stand-ins hand out copies, as a remote service would.
 */
@Component
public class MallData {

    private final JSONObject data;

    public MallData(@Value("${mall.data.file}") String file) {
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the mall data file " + file, e);
        }
    }

    /** A section of records; empty when the file has none. */
    public JSONArray section(String name) {
        JSONArray section = data.getJSONArray(name);
        return section == null ? new JSONArray() : section;
    }

    public <T> List<T> section(String name, Class<T> type) {
        return section(name).toJavaList(type);
    }

    /** A section that is one object (key -> value); empty when the file has none. */
    public JSONObject object(String name) {
        JSONObject object = data.getJSONObject(name);
        return object == null ? new JSONObject() : object;
    }

    /** A detached copy of a record, as it would come back from a remote call. */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T record) {
        if (record == null) {
            return null;
        }
        return (T) JSON.parseObject(JSON.toJSONString(record), record.getClass());
    }
}

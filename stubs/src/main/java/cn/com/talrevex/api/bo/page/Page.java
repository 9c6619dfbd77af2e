package cn.com.talrevex.api.bo.page;

import java.io.Serializable;
import java.util.List;

/** Stand-in for the maker's page result type (not on any registry): one page of rows and the total count. */
public class Page<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<T> list;
    private Long totalCount;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
}

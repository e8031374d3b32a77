package org.garrirex.base.common;

/**
 * Paging parameters: page number (starting at 1), page size, and an entity whose fields with a
 * value become the filter.
 */
public class BaseParams<T> {

    private int pageNum;

    private int pageSize;

    private T conditions;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public T getConditions() {
        return conditions;
    }

    public void setConditions(T conditions) {
        this.conditions = conditions;
    }
}

/*
 * Declares generic persistence operations for an entity type T: save, delete by id, list all,
 * filter by a map of field names to exact values, and paged lookup driven by a BaseParams
 * condition object.
 */
package org.garrirex.base.service;

import com.mongodb.client.result.DeleteResult;

import java.util.List;
import java.util.Map;

import org.garrirex.base.common.BaseParams;
import org.springframework.data.domain.PageImpl;

public interface BaseService<T> {

    /**
     * 保存
     */
    T save(T t);

    /**
     * 根据id删除数据
     */
    DeleteResult del(String id);

    /**
     * 查询全部数据
     */
    List<T> queryAll();

    /**
     * 自定义条件查询
     *
     * @param conditions 查询参数
     * @return List<T>
     */
    List<T> customQuery(Map conditions);

    /**
     * 分页
     */
    PageImpl<List<T>> page(BaseParams<T> params) throws IllegalAccessException;

}

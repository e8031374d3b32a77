/*
 * Implements the generic operations on MongoTemplate, with the entity class found by reflection
 * from the type argument a subclass supplies. save stamps timestamps before writing, and del,
 * queryAll, customQuery and page all pass getTClass() so each call targets that entity's
 * collection. page turns the non-null instance fields of a condition object into AND-combined
 * equality criteria, counts the matches, then fetches one page.
 */
package org.garrirex.base.service.impl;

import com.mongodb.client.result.DeleteResult;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.garrirex.base.annotation.QueryOmit;
import org.garrirex.base.common.BaseModel;
import org.garrirex.base.common.BaseParams;
import org.garrirex.base.service.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Service
public class BaseServiceImpl<T extends BaseModel> implements BaseService<T> {

    @Autowired
    public MongoTemplate mongoTemplate;


    /**
     * 获取泛型参数对应的类对象
     */
    public Class<T> getTClass() {
        // 获取当前 new 对象的 泛型的父类 类型
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        // 返回表示此类型实际类型参数的 Type 对象的数组。
        Type actualTypeArgument = parameterizedType.getActualTypeArguments()[0];
        // Works only when the runtime class is a subclass naming a concrete T, e.g.
        // UserServiceImpl extends BaseServiceImpl<User> yields User.class; on BaseServiceImpl
        // itself the generic superclass is Object, not a ParameterizedType, and the cast throws.
        return (Class<T>) actualTypeArgument;
    }

    @Override
    public T save(T t) {
        Assert.notNull(t, "实体类不能为null");
        //如果id为空,就设置创建时间，否则说明是更新
        if (!StringUtils.hasText(t.getId())) {
            // Only an entity whose id has no text gets a creation time; the modified time is
            // refreshed on every save.
            t.setGmtCreated(LocalDateTime.now());
        }
        t.setGmtModified(LocalDateTime.now());

        // MongoTemplate.save inserts when there is no id and otherwise replaces the document with
        // that id.
        return mongoTemplate.save(t);
    }

    @Override
    public DeleteResult del(String id) {
        Assert.hasText(id, "id不能为空");
        // Removes every document in T's collection whose id equals the argument; the result
        // reports how many were deleted.
        return mongoTemplate.remove(new Query(Criteria.where("id").is(id)), getTClass());
    }

    @Override
    public List<T> queryAll() {
        return mongoTemplate.findAll(getTClass());
    }

    @Override
    public List<T> customQuery(Map conditions) {
        Assert.notNull(conditions, "查询条件不能为空");
        Criteria criteria = new Criteria();
        List<Criteria> subCris = new ArrayList<>();
        // Each entry becomes an exact-match criterion, e.g. {name: "a", age: 3} gives name == "a"
        // AND age == 3; a key that is not a String fails the cast.
        conditions.keySet().forEach(key -> subCris.add(Criteria.where((String) key).is(conditions.get(key))));
        // An empty map adds no operator, so the empty Criteria matches every document.
        if (!subCris.isEmpty()) {
            criteria.andOperator(subCris.toArray(new Criteria[]{}));
        }
        Query query = new Query(criteria);
        return mongoTemplate.find(query, getTClass());
    }


    @Override
    public PageImpl<List<T>> page(BaseParams<T> params) throws IllegalAccessException {
        // pageNum is 1-based: pageNum 1 with pageSize 10 becomes page index 0, skip 0, limit 10;
        // PageRequest.of rejects a negative index or a size below 1.
        Assert.notNull(params, "查询参数不能为null");
        //分页条件构造
        PageRequest request = PageRequest.of(params.getPageNum() - 1, params.getPageSize());
        //查询子条件集
        Criteria criteria = new Criteria();
        List<Criteria> subCris = new ArrayList<>();
        Class tClass = getTClass();
        if (null != params.getConditions()) {
            //获取实体类自身声明的字段
            Field[] tClazzDeclaredFields = tClass.getDeclaredFields();
            // Only fields declared on T itself are read, so fields inherited from BaseModel never
            // become criteria; conditions must be a T for field.get to succeed.
            for (Field field : tClazzDeclaredFields) {
                // 设置运行访问私有字段
                field.setAccessible(true);
                // 当前字段的实际值
                Object value = field.get(params.getConditions());
                QueryOmit queryOmit = field.getAnnotation(QueryOmit.class);
                //没有传值、有 QueryOmit 注解或静态的字段不添加到搜索条件中去
                if (null != value && queryOmit == null && !Modifier.isStatic(field.getModifiers())) {
                    // Primitive fields read back as boxed non-null values, so they always join the
                    // filter, e.g. an unset int field adds field == 0.
                    subCris.add(Criteria.where(field.getName()).is(value));
                }
            }

            // With no usable field no operator is added and the query matches every document.
            if (!subCris.isEmpty()) {
                criteria.andOperator(subCris.toArray(new Criteria[]{}));
            }
        }

        Query query = new Query(criteria);
        // The total is counted before query.with(request) adds the page's skip and limit to this
        // same Query, so it covers all matches.
        long count = mongoTemplate.count(query, tClass);
        List<T> content = mongoTemplate.find(query.with(request), tClass);
        return new PageImpl(content, request, count);
    }
}

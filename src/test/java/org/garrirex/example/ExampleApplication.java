/*
 * Starts a Spring Boot context, takes the StudentServiceImpl bean and runs each service operation
 * once in a fixed order: three saves, a full list, a map filter, a page, a delete and a final
 * list. Each result is wrapped in a success Result and printed, and the context is closed at the
 * end.
 */
package org.garrirex.example;

import java.util.Map;

import org.garrirex.base.common.BaseParams;
import org.garrirex.base.common.Result;
import org.garrirex.base.utils.ResultUtil;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.domain.PageImpl;

/**
 * Example program: runs each job of StudentServiceImpl once against MongoDB and prints its result.
 */
@SpringBootApplication
public class ExampleApplication {

    /**
     * Declares IllegalAccessException because page can throw it.
     */
    public static void main(String[] args) throws IllegalAccessException {
        ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args);
        StudentServiceImpl service = context.getBean(StudentServiceImpl.class);
        // Ann is kept because her generated id is needed for the delete near the end.
        Student ann = service.save(new Student("Ann", 20, "monitor"));
        print("save", ann);
        print("save", service.save(new Student("Bob", 20, null)));
        print("save", service.save(new Student("Cid", 21, null)));
        print("queryAll", service.queryAll());
        print("customQuery age=21", service.customQuery(Map.of("age", 21)));
        BaseParams<Student> params = new BaseParams<>();
        params.setPageNum(1);
        params.setPageSize(10);
        // Name is null and remark is QueryOmit, so the page filters on age 20 alone; on an empty
        // collection that lists Ann and Bob.
        params.setConditions(new Student(null, 20, null));
        PageImpl<?> page = service.page(params);
        print("page age=20", page.getContent() + ", total " + page.getTotalElements());
        print("del Ann", service.del(ann.getId()));
        print("queryAll", service.queryAll());
        context.close();
    }

    /**
     * Always wraps the data as a success, so failures show up as exceptions thrown out of main and
     * never as error results.
     */
    private static void print(String job, Object data) {
        Result result = ResultUtil.success(data);
        System.out.println(job + ": " + result.getCode() + " " + result.getMsg() + " " + result.getData());
    }
}

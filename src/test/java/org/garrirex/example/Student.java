/*
 * Example entity that adds name, age and remark to the inherited id and timestamps, used by the
 * service tests and the example program.
 */
package org.garrirex.example;

import java.io.Serializable;

import org.garrirex.base.annotation.QueryOmit;
import org.garrirex.base.common.BaseModel;

/**
 * Example entity.
 */
public class Student extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private Integer age;

    /**
     * The page test shows this field is ignored when a Student serves as page conditions, though
     * map queries on it still match.
     */
    @QueryOmit
    private String remark;

    public Student() {
    }

    public Student(String name, Integer age, String remark) {
        this.name = name;
        this.age = age;
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + "(" + age + ", " + remark + ", id " + getId() + ")";
    }
}

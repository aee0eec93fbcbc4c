// Replacement for SmartTable's @SmartColumn (huangyanbin SmartTable, not served): marks a field of a row
// bean as a column; columns go left to right by id, and name is the column's header text.
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {
    int id() default 0;

    String name() default "";
}

// Stand-in for the Weex SDK inside the DCloud uni-app SDK (a host program, not rebuilt): marks a
// legacy module method callable from script.
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    /**
     * There is no alias() here, unlike Weex's JSMethod, so an exported method keeps its Java name.
     */
    boolean uiThread() default true;
}

// Stand-in for the DCloud uni-app SDK (a host program, not rebuilt): marks a plugin method callable
// from script.
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {
    /**
     * There is no alias() here, unlike Weex's JSMethod, so an exported method keeps its Java name.
     */
    boolean uiThread() default true;
}

// Stand-in for the maker's HTTP client library, which can't be had here: only what the sdk calls.
package top.ellenor.httpclientcore.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 响应的类型与响应数据类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AResponse {

	String contentType();

	Class<?> response() default Object.class;
}

// Stand-in for the maker's HTTP client library, which can't be had here: only what the sdk calls.
package top.ellenor.httpclientcore.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数：value 为发送时的参数名，name 与 require 为说明
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ARequestParam {

	String value();

	String name();

	boolean require() default false;
}

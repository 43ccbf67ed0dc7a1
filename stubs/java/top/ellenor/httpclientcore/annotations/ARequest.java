// Stand-in for the maker's HTTP client library, which can't be had here: only what the sdk calls.
package top.ellenor.httpclientcore.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求的名称、路径、请求数据类型与方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ARequest {

	String name();

	String path();

	Class<?> request();

	String method();
}

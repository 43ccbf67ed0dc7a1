// Stand-in for the maker's core library, which can't be had here: only what the sdk calls.
package top.ellenor.core.tools;

/**
 * 校验工具
 */
public class Check {

	/**
	 * null, empty or blank is not valid.
	 */
	public static boolean isValid(String value) {
		return value != null && !value.isBlank();
	}
}

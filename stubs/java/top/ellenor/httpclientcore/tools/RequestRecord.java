// Stand-in for the maker's HTTP client library, which can't be had here: only what the sdk calls.
package top.ellenor.httpclientcore.tools;

/**
 * 调用记录，由调用方实现并通过 setRequestRecord 传入
 */
public interface RequestRecord {

	/**
	 * Told of each HTTP exchange made with the attr that carries it.
	 */
	void record(HttpUnitAttr attr, String url, HttpResponse response);
}

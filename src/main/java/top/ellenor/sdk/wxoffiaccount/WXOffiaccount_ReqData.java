/*
 * Empty base for request payloads; it has no fields, so any two instances are equal and hash to 1
 * unless a subclass overrides equals or canEqual.
 */
package top.ellenor.sdk.wxoffiaccount;

/**
 * 请求数据封装
 *
 *
 */

public abstract class WXOffiaccount_ReqData {

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof WXOffiaccount_ReqData))
			return false;
		WXOffiaccount_ReqData other = (WXOffiaccount_ReqData) o;
		return other.canEqual(this);
	}

	protected boolean canEqual(Object other) {
		return other instanceof WXOffiaccount_ReqData;
	}

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public String toString() {
		return "WXOffiaccount_ReqData()";
	}
}

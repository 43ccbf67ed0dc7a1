package top.ellenor.sdk.thirdpartylogin.ellenor;

import lombok.Data;

/**
 * 在请求 前需要填充一个请求数据到这里
 */
@Data
public abstract class EllenorLogin_ReqData {

}

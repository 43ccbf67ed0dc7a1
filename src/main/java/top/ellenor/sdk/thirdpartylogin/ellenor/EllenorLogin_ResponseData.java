package top.ellenor.sdk.thirdpartylogin.ellenor;

import lombok.Data;

/**
 * 响应的内容解析到这里
 */
@Data
public abstract class EllenorLogin_ResponseData {

}

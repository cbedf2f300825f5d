package com.dravator.xinhuasdk.ossUpload.oss;

/* Token信息
* 该类用于客户端向授权服务器请求鉴权令牌后解析结果数据
* 客户端可以根据服务端返回数据，来自己实现TokenInfo 类的实现，用于TokenDecoder 中构造信息类
* 参考方法：{@link TokenDecoder#decode(String)}
* */
public interface TokenInfo {
    /**
     * Passed into OSSFederationToken in this order; expiration goes on as text.
     */
    String getAccessKeyId();

    String getAccessKeySecret();

    String getSecurityToken();

    String getExpiration();
}

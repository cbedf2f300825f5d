package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * 该类用于定义如何解析授权服务器返回的字符串数据
 * 客户端可以根据服务端返回数据，来自己实现TokenDecoder 类的实现，用于{@link FederationTokenProvider}中。
 * 参考方法：{@link FederationTokenProvider#getFederationToken()}
 * 客户端需要根据具体返回的数据来自己实现数据解析类。
 * 如果不定义此解析类，{@link FederationTokenProvider#getFederationToken()}
 * 中直接按JSON解析为{@link TokenInfo}
 */
public interface TokenDecoder {
    /**
     * Gets the raw response text, null without a body; returning null fails the fetch.
     */
    TokenInfo decode(String response);
}

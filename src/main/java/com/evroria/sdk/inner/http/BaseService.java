package com.evroria.sdk.inner.http;

/**
 * 请求 SDK 服务器的服务
 */
public abstract class BaseService {
}

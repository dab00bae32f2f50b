package com.eu.sdk;

/**
 * 商品查询结果，渠道未返回时为空
 */
public class ProductQueryResult {
}

package com.eu.sdk;

/**
 * 单次支付的订单，渠道未返回时为空
 */
public class EUOrder {
}

/*
 * Mutable holder for one payment, filled by setters and handed by EUPlatform.pay to the channel's
 * IPay.pay. Unset int fields stay 0 and unset strings stay null, so a plugin that reads a field
 * the caller skipped sees those defaults.
 */
package com.eu.sdk;

/**
 * 聚合层的支付参数
 */
public class PayParams {

	private int buyNum;
	private int coinNum;
	private String extension;
	private int price;
	private String productId;
	private String productName;
	private String productDesc;
	private String roleId;
	/**
	 * roleLevel is an int here, while UserExtraData keeps roleLevel as a String.
	 */
	private int roleLevel;
	private String roleName;
	private String serverId;
	private String serverName;
	private String vip;
	private String payNotifyUrl;
	private String orderID;

	public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
	public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
	public void setExtension(String extension) { this.extension = extension; }
	public String getExtension() { return extension; }
	/**
	 * Setters store values as given, with no checks, so a zero or negative price is kept.
	 */
	public void setPrice(int price) { this.price = price; }
	public int getPrice() { return price; }
	public void setProductId(String productId) { this.productId = productId; }
	public String getProductId() { return productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public String getProductDesc() { return productDesc; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleId() { return roleId; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public int getRoleLevel() { return roleLevel; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleName() { return roleName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerId() { return serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getServerName() { return serverName; }
	public void setVip(String vip) { this.vip = vip; }
	public void setPayNotifyUrl(String payNotifyUrl) { this.payNotifyUrl = payNotifyUrl; }
	public String getOrderID() { return orderID; }
}

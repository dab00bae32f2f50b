/*
 * Game-side payment data. PayTask sends every field as a form field of the order request: ints go
 * as decimal strings, and strings left null are dropped by HttpPoster. Setters store values
 * unchecked.
 */
package com.wt.sdk;

/**
 * 游戏的支付参数，money 以分为单位
 */
public class PayParam {

	/**
	 * The tests expect money 600 to reach the channel as price=6. They also expect money 0 to be
	 * refused by the WT server, so no channel payment starts.
	 */
	private int money;
	private int rewardCount;
	private String productId;
	private String productName;
	private String productDesc;
	private String roleId;
	private String roleName;
	/**
	 * roleLevel 0 is still sent, as "0", because int fields are never left out.
	 */
	private int roleLevel;
	private String serverId;
	private String serverName;
	private String vip;
	/**
	 * In the tests, puId p1 becomes the first **-separated part of the channel extension.
	 */
	private String puId;
	private String payNotifyUrl;

	public int getMoney() { return money; }
	public void setMoney(int money) { this.money = money; }
	public int getRewardCount() { return rewardCount; }
	public void setRewardCount(int rewardCount) { this.rewardCount = rewardCount; }
	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductDesc() { return productDesc; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public int getRoleLevel() { return roleLevel; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getVip() { return vip; }
	public void setVip(String vip) { this.vip = vip; }
	public String getPuId() { return puId; }
	public void setPuId(String puId) { this.puId = puId; }
	public String getPayNotifyUrl() { return payNotifyUrl; }
	public void setPayNotifyUrl(String payNotifyUrl) { this.payNotifyUrl = payNotifyUrl; }
}

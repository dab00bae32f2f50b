/*
 * Mutable role record for the channel's submitExtraData, filled by setters; fields that are never
 * set keep 0 or null.
 */
package com.eu.sdk;

/**
 * 聚合层的角色数据
 */
public class UserExtraData {

	/**
	 * dataType is stored as given; no range is checked.
	 */
	private int dataType;
	private int moneyNum;
	/**
	 * Both times are long values; this class fixes no unit for them.
	 */
	private long roleCreateTime;
	private long roleLevelUpTime;
	private String roleID;
	private String roleName;
	/**
	 * roleLevel is text here, unlike serverID, which is an int.
	 */
	private String roleLevel;
	private int serverID;
	private String serverName;
	private String vip;

	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
	public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setRoleLevelUpTime(long roleLevelUpTime) { this.roleLevelUpTime = roleLevelUpTime; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public String getRoleID() { return roleID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleName() { return roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getRoleLevel() { return roleLevel; }
	public void setServerID(int serverID) { this.serverID = serverID; }
	public int getServerID() { return serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getServerName() { return serverName; }
	public String getVip() { return vip; }
}

/*
 * An order for onPayment.
 */
package com.weltania.android.bean;

/**
 * Plain holder of one order, filled by the game before onPayment. Every field is text, starts null
 * and is not checked here, so a channel that needs numbers parses them itself.
 */
public class WeltaNiaPay {
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * The Guopanyx test sends "600" and expects the SDK to receive an item price of 6.0, next to a
     * rate of 10.0.
     */
    private String productPrice;
    /**
     * Text, not a number. In the Guopanyx test, "two" reaches the SDK as an item count of 0.
     */
    private String productCount;
    /**
     * The Guopanyx test expects this value in the SDK payment's mReserved field.
     */
    private String orderNum;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}

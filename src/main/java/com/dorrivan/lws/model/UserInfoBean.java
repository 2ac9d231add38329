/*
 * Serializable snapshot of a user account: profile strings, invite data, int status codes, a
 * wallet balance and flags. Every field is public and has a getter and setter that only read or
 * assign it. The int codes therefore accept any value, and the inline comments are the only
 * statement of their meaning. No serialVersionUID is declared, so Java computes one from the class
 * structure, and changing members changes that identity.
 */
package com.dorrivan.lws.model;

import java.io.Serializable;

public class UserInfoBean implements Serializable{

    public String avatar;
    /**
     * credit, gender, isReal and status are plain ints with no range stated here, and they default
     * to zero.
     */
    public int credit;
    public int gender;
    public String inviteCode;
    public String inviter;
    public int isReal;
    public String nickName;
    public String phone;
    public int role;  //用户角色：1-工人 2-客户
    public int status;
    public int tradePwd;   //0未设置支付密码，1已设置支付密码 ; 修改和忘记支付密码后，我的钱包支付密码设置状态
    /**
     * userId is a String, not a number, so it must be compared with equals.
     */
    public String userId;
    /**
     * walletFee is a double, so balances can show binary rounding. For example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double walletFee;
    public int walletStatus;  //0正常，1冻结，2注销
    public int wxBind;     //0未绑定，1已绑定

    public String getAvatar() {
        return avatar;
    }

    public int getCredit() {
        return credit;
    }

    public int getGender() {
        return gender;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviter() {
        return inviter;
    }

    public int getIsReal() {
        return isReal;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public int getTradePwd() {
        return tradePwd;
    }

    public String getUserId() {
        return userId;
    }

    public double getWalletFee() {
        return walletFee;
    }

    public int getWalletStatus() {
        return walletStatus;
    }

    public int getWxBind() {
        return wxBind;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradePwd(int tradePwd) {
        this.tradePwd = tradePwd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletFee(double walletFee) {
        this.walletFee = walletFee;
    }

    public void setWalletStatus(int walletStatus) {
        this.walletStatus = walletStatus;
    }

    public void setWxBind(int wxBind) {
        this.wxBind = wxBind;
    }
}

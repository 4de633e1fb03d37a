/*
 * Extends the Bmob user with an account type and a nickname. The two-argument constructor sets
 * both, while the no-argument one leaves them null until the setters are called.
 */
package com.solvano.xgbz.model;

import cn.bmob.v3.BmobUser;

public class User extends BmobUser {


    private AccountType accountType;
    private String nickeName;


    public User() {
    }

    public User(String nickName, AccountType accountType) {
        this.nickeName = nickName;

        this.accountType = accountType;
    }


    public AccountType getAccountType() {
        return accountType;
    }


    public String getNickeName() {
        return nickeName;
    }


    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }


    public void setNickeName(String nickeName) {
        this.nickeName = nickeName;
    }
}

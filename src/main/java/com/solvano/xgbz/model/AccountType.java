/*
 * Lists the two kinds of account a user can have.
 */
package com.solvano.xgbz.model;

public enum AccountType {
    WECHAT,
    EMAIL;
}

/*
 * Pairs a user uid with an integer balance, both set by the constructor and exposed through plain
 * getters and setters with no range check, so negative values are stored as given.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class UserBalanceModel {
    int balance;
    String user_uid;

    public UserBalanceModel(int balance, String user_uid) {
        this.balance = balance;
        this.user_uid = user_uid;
    }

    public int getBalance() {
        return balance;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}

/*
 * Values are given once to the constructor and then only read; ChargeGridAdapter treats an amount
 * of "0" as the cell that asks for a typed amount.
 */
package com.android.base.entity;

/**
 * 充值金额: the amount, its label and its icon.
 */
public class ChongZhiEntity {
    String amount;
    String name;
    int iconId;

    public ChongZhiEntity(String amount, String name, int iconId) {
        this.amount = amount;
        this.name = name;
        this.iconId = iconId;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}

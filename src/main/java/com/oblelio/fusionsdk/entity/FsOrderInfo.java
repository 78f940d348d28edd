/*
 * A plain mutable order record that the game fills through setters and passes to BaseAdapter.pay.
 * No field is checked or converted here. Until set, numbers stay 0 and strings stay null.
 */
package com.oblelio.fusionsdk.entity;

/** An order that the game asks to be paid. */
public class FsOrderInfo {
    /**
     * JobsTest never sets goodsId, and the null shows in the reported payment line after the
     * amount.
     */
    private String fsBillNo, goodsId, goodsName, goodsDesc, fsNotifyUrl, cpExt;
    /**
     * The pay test sets exchangeGoldRate 10 and goodsCount 3. For 7.59 it expects the channel
     * order to show count 75 and price 2.53.
     */
    private int goodsCount, exchangeGoldRate;
    /**
     * This is a double, so an amount such as 7.59 is held in binary floating point, not as exact
     * cents.
     */
    private double payMoney;

    public String getFsBillNo() { return fsBillNo; }
    public void setFsBillNo(String fsBillNo) { this.fsBillNo = fsBillNo; }
    public String getGoodsId() { return goodsId; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public String getGoodsDesc() { return goodsDesc; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public int getGoodsCount() { return goodsCount; }
    public void setGoodsCount(int goodsCount) { this.goodsCount = goodsCount; }
    public double getPayMoney() { return payMoney; }
    public void setPayMoney(double payMoney) { this.payMoney = payMoney; }
    public int getExchangeGoldRate() { return exchangeGoldRate; }
    public void setExchangeGoldRate(int exchangeGoldRate) { this.exchangeGoldRate = exchangeGoldRate; }
    public String getFsNotifyUrl() { return fsNotifyUrl; }
    public void setFsNotifyUrl(String fsNotifyUrl) { this.fsNotifyUrl = fsNotifyUrl; }
    public String getCpExt() { return cpExt; }
    public void setCpExt(String cpExt) { this.cpExt = cpExt; }
}

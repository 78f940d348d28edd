/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The order that Payment.pay bills. */
public class OrderInfo {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setCpOrderID(String cpOrderID) { values.put("cpOrderID", cpOrderID); }
    public void setGoodsName(String goodsName) { values.put("goodsName", goodsName); }
    public void setQuantifier(String quantifier) { values.put("quantifier", quantifier); }
    public void setGoodsDesc(String goodsDesc) { values.put("goodsDesc", goodsDesc); }
    public void setCount(int count) { values.put("count", count); }
    public void setPrice(double price) { values.put("price", price); }
    public void setAmount(double amount) { values.put("amount", amount); }
    public void setGoodsID(String goodsID) { values.put("goodsID", goodsID); }
    public void setCallbackUrl(String callbackUrl) { values.put("callbackUrl", callbackUrl); }
    public void setExtrasParams(String extrasParams) { values.put("extrasParams", extrasParams); }
    public String getCpOrderID() { return (String) values.get("cpOrderID"); }
    public String getExtrasParams() { return (String) values.get("extrasParams"); }

    @Override
    public String toString() { return "OrderInfo" + values; }
}

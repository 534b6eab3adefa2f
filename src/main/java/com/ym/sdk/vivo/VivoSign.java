/*
 * Builds a VivoPayInfo from an order and signs it. createPayInfo puts the order fields and the app
 * ID into a map. getSignature joins the non-empty entries in key order and hashes them together
 * with the hashed app key, and md5 renders each digest as lowercase hex.
 */
package com.ym.sdk.vivo;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.ym.sdk.vivo.bean.OrderBean;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 生成 vivo 支付信息与签名：签名为按键名排序的非空参数 key=value 以 & 相连，再接 & 与 APP_KEY 的 MD5，整体取 MD5
 */
public class VivoSign {

    /**
     * uid goes into the pay info but not into the signed map.
     */
    public static VivoPayInfo createPayInfo(String uid, OrderBean orderBean) {
        Map<String, String> params = new TreeMap<>();
        params.put("appId", ViVoSDK.APP_ID);
        params.put("cpOrderNumber", orderBean.getCpOrderNumber());
        params.put("extInfo", orderBean.getExtInfo());
        params.put("notifyUrl", orderBean.getNotifyUrl());
        params.put("orderAmount", orderBean.getOrderAmount());
        params.put("productDesc", orderBean.getProductDesc());
        params.put("productName", orderBean.getProductName());

        return new VivoPayInfo.Builder()
                .setAppId(ViVoSDK.APP_ID)
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setExtUid(uid)
                .setVivoSignature(getSignature(params, ViVoSDK.APP_KEY))
                .build();
    }

    static String getSignature(Map<String, String> params, String appKey) {
        StringBuilder content = new StringBuilder();
        // Copying into a TreeMap sorts the keys whatever kind of map is passed in.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // For example, {b=2, a=1, c=""} signs "a=1&b=2&" followed by the md5 of appKey; a null
        // appKey is hashed as an empty string.
        return md5(content + md5(appKey == null ? "" : appKey));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x restores the leading zeros that BigInteger drops, keeping the result at 32
            // characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this exception is not expected.
            throw new IllegalStateException(e);
        }
    }
}

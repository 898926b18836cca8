/*
 * Collects the key-value pairs for one event in a JSONObject and renders them as JSON text. Single
 * puts and map puts both pass through the same null check, so a null key or null value is dropped
 * without notice. A repeated key replaces the earlier value.
 */
package com.rennerex.bean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc : 事件消息
 */
public final class XNEventBean {
    private JSONObject jsonObject = null;

    /**
     * The object is created on first use, so toJsonString on a fresh bean gives "{}" and get gives
     * an empty string for any key.
     */
    private JSONObject getJsonObject(){
        if (jsonObject == null){
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * 单个添加
     * @param key 消息
     * @param value 消息
     */
    public void put(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        try {
            getJsonObject().put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量添加
     * @param map 消息集合
     */
    public void put(HashMap<String, Object> map){
        if (map == null || map.size() <= 0){
            return;
        }

        for (String key : map.keySet()){
            this.put(key, map.get(key));
        }
    }

    /**
     * 转换为json字符串
     * @return json
     */
    public String toJsonString(){
        return getJsonObject().toString();
    }

    /**
     * 获取
     * @param key 消息
     * @return value 消息
     */
    public String get(String key){
        return getJsonObject().optString(key);
    }
}

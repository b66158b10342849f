/*
 * Generic envelope for server responses holding a status code, message, payload and server time.
 * It can be written with Java serialization as long as the payload type is serializable too.
 */
package com.shop.hsz88.base;

import java.io.Serializable;

/**
 * 服务器返回的统一外层：code 为 10000 表示成功，message 为提示，data 为数据，serviceTime 为服务器时间（毫秒）
 */
public class BaseModel<T> implements Serializable {
    private int code;
    private String message;
    private T data;
    /**
     * Has a getter but no setter, so code can only read it.
     */
    private long serviceTime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getServiceTime() {
        return serviceTime;
    }
}

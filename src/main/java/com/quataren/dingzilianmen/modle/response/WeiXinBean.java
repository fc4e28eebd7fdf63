/*
 * Holds the response kind, error code and code string as one event value, set once by the
 * constructor.
 */
package com.quataren.dingzilianmen.modle.response;

public class WeiXinBean {

    public int type;
    public int errCode;
    public String code;

    public WeiXinBean(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }
}

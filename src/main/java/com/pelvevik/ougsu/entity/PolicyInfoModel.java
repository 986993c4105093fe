/*
 * Holds the policy reply: a status code and a nested object carrying the page URL.
 */
package com.pelvevik.ougsu.entity;

/**
 * The config server's answer to api/getPolicyInfo.
 */
public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    /**
     * Matches the nested obj key of the reply.
     */
    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}

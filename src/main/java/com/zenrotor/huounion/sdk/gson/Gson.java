package com.zenrotor.huounion.sdk.gson;

/**
 * The SDK's JSON writer, handed on to Gson.
 */
public class Gson {

    /**
     * Gson instances are thread-safe, so one serves every call.
     */
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}

/*
 * Body of api.mpins; Gson sends token, username and mpin under these field names.
 */
package com.zenvetec.d3playing.model;

public class mpinsenddata {
    String token, username, mpin;

    public mpinsenddata(String token, String username, String mpin) {
        this.token = token;
        this.username = username;
        this.mpin = mpin;
    }
}

/*
 * Body of api.Dashboard. Gson sends the five fields as JSON keys under exactly these names.
 */
package com.zenvetec.d3playing.model;

public class Basic_SendData {
    String username, token, subdomain, date, type;

    public Basic_SendData(String username, String token, String subdomain, String date, String type) {
        this.username = username;
        this.token = token;
        this.subdomain = subdomain;
        this.date = date;
        this.type = type;
    }
}

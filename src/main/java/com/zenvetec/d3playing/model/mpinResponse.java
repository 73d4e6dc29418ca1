/*
 * Reply to api.mpins; status stays false when the JSON leaves it out.
 */
package com.zenvetec.d3playing.model;

public class mpinResponse {
    boolean status;
    String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

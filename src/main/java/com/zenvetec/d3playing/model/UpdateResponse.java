/*
 * Reply to api.UPDATE; if the status key is missing, isStatus returns false.
 */
package com.zenvetec.d3playing.model;

public class UpdateResponse {
    boolean status;
    String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

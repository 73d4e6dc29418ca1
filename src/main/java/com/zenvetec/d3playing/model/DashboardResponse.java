/*
 * The dashboard reply as Gson reads it. A reply without a game key leaves getGame returning null.
 */
package com.zenvetec.d3playing.model;

import java.util.List;

public class DashboardResponse {
    boolean status;
    String message;
    List<DashboardGame> game;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DashboardGame> getGame() {
        return game;
    }
}

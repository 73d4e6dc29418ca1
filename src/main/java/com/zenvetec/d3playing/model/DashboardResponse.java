package com.zenvetec.d3playing.model;

import java.util.List;

public class DashboardResponse {
    boolean status;
    List<DashboardGame> game;

    public boolean isStatus() {
        return status;
    }

    public List<DashboardGame> getGame() {
        return game;
    }
}

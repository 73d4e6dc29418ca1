/*
 * One game from the dashboard reply, filled by Gson from its name and result keys.
 */
package com.zenvetec.d3playing.model;

public class DashboardGame {
    String name, result;

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }
}

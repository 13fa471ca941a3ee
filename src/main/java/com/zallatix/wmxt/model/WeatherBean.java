/*
 * Holds an address and a serviceName string with no logic; both are null until their setters are
 * called.
 */
package com.zallatix.wmxt.model;

public class WeatherBean {
    private String address;
    private String serviceName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}

package com.torvelio.gongjianwang.event;

/**
 * EventBus message posted by the city picker: the chosen city's name and its ad code.
 */
public class UpdateCityEvent {
    /**
     * No setters, so every subscriber of one posted event sees the same city and code.
     */
    private String city;
    private String code;

    public UpdateCityEvent(String city, String code) {
        this.city = city;
        this.code = code;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }
}

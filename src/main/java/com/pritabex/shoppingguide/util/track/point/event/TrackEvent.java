/*
 * Mutable holder with a getter and setter per field and no logic; setProperties stores the
 * caller's own Properties object, so later changes by the caller show here. TrackUtils.onEvent
 * takes these same five values as separate arguments, not as this object.
 */
package com.pritabex.shoppingguide.util.track.point.event;

import java.util.Properties;

/**
 * One tracked event: its type, name, page path, target type and properties.
 */
public class TrackEvent {

    /**
     * The tests show "click" here, with targetType "goods" for goods jumps and "normal" for other
     * jumps.
     */
    private String eventType;
    private String eventName;
    private String pagePath;
    private String targetType;
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}

/*
 * Holds the settings of a home bottom sheet in boxed fields with getters and setters and no
 * validation. Any value that is never set stays null, so a caller that unboxes it to an int or a
 * long gets a NullPointerException.
 */
package com.seltafen.zenvovio.database.entity;

public class HomeBottomSheetsEntity {

    private Integer priority;
    private Integer status;
    private Long expiry;
    private Long timestamp;
    private String title;
    private Integer position;

    public Integer getPriority() {
        return priority;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getExpiry() {
        return expiry;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Declared among the accessors but behaves like every other field here: it starts as null and
     * changes only through setVisibility.
     */
    private Integer visibility;


    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setExpiry(Long expiry) {
        this.expiry = expiry;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

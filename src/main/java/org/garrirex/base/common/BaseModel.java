/*
 * Holds the id and the creation and modification timestamps that the entities share, through plain
 * getters and setters that subclasses such as Student inherit.
 */
package org.garrirex.base.common;

import java.time.LocalDateTime;

/**
 * Base of every entity: the document id and its creation and modification times.
 */
public class BaseModel {

    private String id;

    /**
     * The save test shows that a repeated save keeps this value and only moves the modification
     * time forward.
     */
    private LocalDateTime gmtCreated;

    private LocalDateTime gmtModified;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LocalDateTime getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(LocalDateTime gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public LocalDateTime getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(LocalDateTime gmtModified) {
        this.gmtModified = gmtModified;
    }
}

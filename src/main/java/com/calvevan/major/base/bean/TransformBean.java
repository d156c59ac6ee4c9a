/*
 * Holds one server flag and reads false until it is set.
 */
package com.calvevan.major.base.bean;

/** The server's answer on whether this user is to be converted. */
public class TransformBean {

    private boolean conversion;

    public boolean isConversion() {
        return conversion;
    }

    public void setConversion(boolean conversion) {
        this.conversion = conversion;
    }
}

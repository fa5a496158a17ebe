/*
 * Wraps a single boolean status; there is no setter.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class InvitationBean {
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}

/*
 * Carries an int type plus up to two strings. Each constructor fills type, then str, then newStr
 * in that order and leaves the remaining fields null.
 */
package com.evvotor.qingdan.entity;

public class UpdateNewTaskEvent {
    public String str;
    public int type;
    public String newStr;

    public UpdateNewTaskEvent(int type) {
        this.type = type;
    }

    public UpdateNewTaskEvent(int type, String str) {
        this.type = type;
        this.str = str;
    }

    public UpdateNewTaskEvent(int type, String str, String newStr) {
        this.type = type;
        this.str = str;
        this.newStr = newStr;
    }
}

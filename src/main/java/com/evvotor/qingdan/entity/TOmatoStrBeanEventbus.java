/*
 * Wraps one public string, set by the constructor and still writable afterwards.
 */
package com.evvotor.qingdan.entity;

public class TOmatoStrBeanEventbus {
    public String str;

    public TOmatoStrBeanEventbus(String str) {
        this.str = str;
    }
}

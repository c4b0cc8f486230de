package com.evvotor.qingdan.net.event;

/**
 * A new user was registered: the login screen logs in with it.
 */
public class EventRegister {
    public String name;
    public String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}

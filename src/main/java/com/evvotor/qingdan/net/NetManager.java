package com.evvotor.qingdan.net;

public class NetManager {
    /**
     * Logs in from the login screen; the result comes as an AutoLoginEvent.
     */
    public static void login(String name, String password) {
        InterfaceManager.LoginNet.login(name, password);
    }
}

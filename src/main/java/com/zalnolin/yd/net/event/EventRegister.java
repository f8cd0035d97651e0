package com.zalnolin.yd.net.event;

/** A finished registration: the new user's name and password, for the automatic login. */
public class EventRegister {
    public String name;
    public String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}

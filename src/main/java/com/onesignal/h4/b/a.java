package com.onesignal.h4.b;

/**
 * Immutable pair of an influence id and a channel, both fixed at construction.
 */
public class a {
    private final String influenceId;
    private final com.onesignal.f4.c.b_2 channel;

    public a(String influenceId, com.onesignal.f4.c.b_2 channel) {
        this.influenceId = influenceId;
        this.channel = channel;
    }

    public String b() {
        return influenceId;
    }

    public com.onesignal.f4.c.b_2 a() {
        return channel;
    }
}

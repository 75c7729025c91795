/*
 * Immutable pair of an influence id and the channel it came through. Both fields are set once in
 * the constructor and only read back through the getters, and neither is checked for null.
 */
package com.onesignal.outcomes.domain;

public class OSCachedUniqueOutcome {
    private final String influenceId;
    private final com.onesignal.influence.domain.OSInfluenceChannel channel;

    public OSCachedUniqueOutcome(String influenceId, com.onesignal.influence.domain.OSInfluenceChannel channel) {
        this.influenceId = influenceId;
        this.channel = channel;
    }

    public String getInfluenceId() {
        return influenceId;
    }

    public com.onesignal.influence.domain.OSInfluenceChannel getChannel() {
        return channel;
    }
}

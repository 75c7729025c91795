// Stand-in for OneSignal 4.x OSInfluenceChannel (not served), named by the recovered
// com/onesignal/outcomes/domain/OSCachedUniqueOutcome.java.
package com.onesignal.influence.domain;

public enum OSInfluenceChannel {
    IAM,
    NOTIFICATION
}

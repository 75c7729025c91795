// Stand-in for OneSignal 4.x OSInfluenceChannel (minified `f4.c.b_2`; not served), named by the recovered
// com/onesignal/h4/b/a.java.
package com.onesignal.f4.c;

public enum b_2 {
    IAM,
    NOTIFICATION
}

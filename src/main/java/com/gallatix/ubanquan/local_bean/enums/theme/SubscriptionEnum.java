package com.gallatix.ubanquan.local_bean.enums.theme;

/**
 * Theme subscription state; name is the value of subscriptionStatus, also sent when toggling.
 */
public enum SubscriptionEnum {
    SUBSCRIBED("SUBSCRIBED"),
    UNSUBSCRIBED("UNSUBSCRIBED");

    private final String name;

    SubscriptionEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

package com.gallatix.ubanquan.local_bean.event.fresh_data;

/**
 * EventBus event asking pages to reload; event_flag says which (10001 ... 10005).
 */
public class FreshEvent {
    public int event_flag;

    public FreshEvent(int event_flag) {
        this.event_flag = event_flag;
    }

    public int getEvent_flag() {
        return event_flag;
    }
}

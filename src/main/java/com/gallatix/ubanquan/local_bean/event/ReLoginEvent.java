package com.gallatix.ubanquan.local_bean.event;

/**
 * EventBus event posted when the session is no longer valid; a visible activity answers it by
 * showing the re-login dialog.
 */
public class ReLoginEvent {
}

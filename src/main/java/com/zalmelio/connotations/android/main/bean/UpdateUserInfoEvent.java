package com.zalmelio.connotations.android.main.bean;

/**
 * Posted when the user's counts (follows, fans) changed.
 */
public class UpdateUserInfoEvent {
}

package com.zalmelio.connotations.android.mine.bean;

/**
 * Posted when the user logged out.
 */
public class LogoutEvent {
}

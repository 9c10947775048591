package com.zalmelio.connotations;

/**
 * Build switches: DEBUG turns on request logging and debug logs.
 */
public class BuildFlags {
    public static final boolean DEBUG = false;
}

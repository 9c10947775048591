package com.galmeto.kkcommon;

/**
 * The customer service's phone number.
 */
public class AppConstants {
    public static final String SERVICE_PHONE = "4000000000";
}

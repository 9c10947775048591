package com.galmeto.kkcommon.struct;

/**
 * A live-SDK user's profile (KKOpen keeps one from init to unInit).
 */
public class UserProfile {
}

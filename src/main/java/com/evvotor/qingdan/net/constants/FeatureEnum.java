package com.evvotor.qingdan.net.constants;

/**
 * Paid features that the account server can grant a user.
 */
public enum FeatureEnum {
    BEIDOU
}

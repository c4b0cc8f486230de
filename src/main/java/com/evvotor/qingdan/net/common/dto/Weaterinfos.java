package com.evvotor.qingdan.net.common.dto;

/**
 * A weather reply; no call of the app asks for one.
 */
public class Weaterinfos {
}

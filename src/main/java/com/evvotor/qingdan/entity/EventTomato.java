package com.evvotor.qingdan.entity;

/**
 * description: 番茄钟event
 */
public class EventTomato {
}

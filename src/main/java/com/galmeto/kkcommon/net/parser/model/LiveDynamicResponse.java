package com.galmeto.kkcommon.net.parser.model;

/**
 * A page of the rooms that went live lately.
 */
public class LiveDynamicResponse extends ListResponse {
}

package com.galmeto.kkcommon.net.parser.model;

/**
 * A page of rooms served from the CDN's lists.
 */
public class CdnListResponse extends ListResponse {
}

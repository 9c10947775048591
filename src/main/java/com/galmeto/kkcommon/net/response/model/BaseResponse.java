package com.galmeto.kkcommon.net.response.model;

/**
 * The login and SMS answers' base: the same answer as the task answers'.
 */
public class BaseResponse extends com.galmeto.kkcommon.net.parser.response.BaseResponse {
}

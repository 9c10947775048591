package com.galmeto.kkcommon.net.parser.model;

/**
 * The room and account answers' base: the same answer as the task answers'.
 */
public class BaseResponse extends com.galmeto.kkcommon.net.parser.response.BaseResponse {
}

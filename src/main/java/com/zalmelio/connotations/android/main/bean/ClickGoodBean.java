package com.zalmelio.connotations.android.main.bean;

import java.io.Serializable;

/**
 * The answer to a like: the callers read only its success.
 */
public class ClickGoodBean implements Serializable {
}

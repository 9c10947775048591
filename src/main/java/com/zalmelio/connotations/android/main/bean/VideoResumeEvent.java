package com.zalmelio.connotations.android.main.bean;

/**
 * Asks the list that owns the inline player to resume its video.
 */
public class VideoResumeEvent {
}

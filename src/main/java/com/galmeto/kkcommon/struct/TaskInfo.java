package com.galmeto.kkcommon.struct;

/**
 * A gold task: status 0 to do, 1 done (its reward can be claimed), 2 claimed.
 */
public class TaskInfo {
    public long taskId;
    public int status;
    public int minVersionCode;
    public String name;
    public long reward;
}

package com.zalmelio.connotations.android.publish.bean;

import java.io.Serializable;

/**
 * Where and how to upload a file: the STS token URL, the OSS endpoint and bucket, and the folder.
 */
public class UploadBean implements Serializable {

    private String getTokenUrl;
    private String endpoint;
    private String bucketName;
    private String fileDir;

    public String getGetTokenUrl() {
        return getTokenUrl;
    }

    public void setGetTokenUrl(String getTokenUrl) {
        this.getTokenUrl = getTokenUrl;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }
}

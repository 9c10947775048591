/*
 * Pairs a directory path with the ImageDirectoryModel that holds its pictures. The class is plain
 * Serializable state set and read through getters and setters, and both fields stay null until
 * they are set.
 */
package com.zalmelio.connotations.android.publish.bean;

import java.io.Serializable;

/**
 * A folder of pictures.
 */
public class SingleImageDirectories implements Serializable {

    private String directoryPath;
    private ImageDirectoryModel images;

    public String getDirectoryPath() {
        return directoryPath;
    }

    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    public ImageDirectoryModel getImages() {
        return images;
    }

    public void setImages(ImageDirectoryModel images) {
        this.images = images;
    }
}

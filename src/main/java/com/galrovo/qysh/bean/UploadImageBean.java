/*
 * Holds an image's file name and extension together with a full URL and big, small and source
 * paths. Nothing supplies defaults, so every getter can return null.
 */
package com.galrovo.qysh.bean;

public class UploadImageBean {
    public String bigPath;
    public String fileExt;
    public String fileName;
    /**
     * fullUrl is stored separately from the three paths; nothing here derives one from another.
     */
    public String fullUrl;
    public String smallPath;
    public String sourcePath;

    public String getBigPath() {
        return bigPath;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getSmallPath() {
        return smallPath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setBigPath(String bigPath) {
        this.bigPath = bigPath;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setSmallPath(String smallPath) {
        this.smallPath = smallPath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}

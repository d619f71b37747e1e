package com.bean;

/**
 * A picked file, returned by the picker under "all_path".
 */
public class FileItem {
    public final String path;

    public FileItem(String path) {
        this.path = path;
    }
}

/*
 * Serializable width-and-height pair set by the constructor. No range check is made, so zero or
 * negative sizes pass through.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class ImageSize implements Serializable {

    public int width;
    public int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

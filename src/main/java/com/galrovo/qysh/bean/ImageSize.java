package com.galrovo.qysh.bean;

import java.io.Serializable;

public class ImageSize implements Serializable {
}

package com.galrovo.qysh.bean;

import java.io.Serializable;

public class ShareAppBean implements Serializable {
}

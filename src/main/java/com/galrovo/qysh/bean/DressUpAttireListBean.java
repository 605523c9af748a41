package com.galrovo.qysh.bean;

import java.io.Serializable;

public class DressUpAttireListBean implements Serializable {
}

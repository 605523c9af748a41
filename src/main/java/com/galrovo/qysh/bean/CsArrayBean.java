package com.galrovo.qysh.bean;

import java.io.Serializable;

public class CsArrayBean implements Serializable {
}

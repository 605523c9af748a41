package com.galrovo.qysh.bean;

import java.io.Serializable;

public class AccumulatedDetailFilterBean implements Serializable {
}

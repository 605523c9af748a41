/*
 * Groups a poster, address, title and description; the constructor sets those four and leaves type
 * at 0 until it is assigned directly.
 */
package com.galrovo.qysh.bean;

public class ShareObject {

    public String poster;
    public String address;
    public String title;
    public String descript;
    public int type;

    public ShareObject(String poster, String address, String title, String descript) {
        this.poster = poster;
        this.address = address;
        this.title = title;
        this.descript = descript;
    }
}

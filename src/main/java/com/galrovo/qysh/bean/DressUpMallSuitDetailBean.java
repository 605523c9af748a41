/*
 * Serializable suit detail. It holds the suit's name, icon, charm, beans, description and
 * exchange, plus a list of nested AttireListDTO entries. getAttireList never returns null, but
 * within each nested entry only getName defaults to an empty string.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DressUpMallSuitDetailBean implements Serializable {

    public String name;
    public String icon;
    public Integer charm;
    public Integer beans;
    public String describes;
    public Integer exchange;
    public List<AttireListDTO> attireList;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getCharm() {
        return charm;
    }

    public Integer getBeans() {
        return beans;
    }

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public Integer getExchange() {
        return exchange;
    }

    /**
     * A null attireList yields a new empty ArrayList on each call. Adding to that result does not
     * change the bean; to store items, assign the field.
     */
    public List<AttireListDTO> getAttireList() {
        return attireList == null ? new ArrayList<>() : attireList;
    }

    /**
     * Implements Serializable itself, because Java serialization of the outer bean requires every
     * object in attireList to be serializable.
     */
    public static class AttireListDTO implements Serializable {

        public String id;
        public String name;
        public String image;
        public Integer charm;
        public Integer beans;
        public Integer suit;

        /**
         * The id here is a String, and getImage likewise returns the raw field, so both may be
         * null.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getImage() {
            return image;
        }

        public Integer getCharm() {
            return charm;
        }

        public Integer getBeans() {
            return beans;
        }

        public Integer getSuit() {
            return suit;
        }
    }
}

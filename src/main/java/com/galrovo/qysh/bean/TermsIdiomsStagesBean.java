/*
 * Holds one page of stage records with its paging counters, and lets both the page and each record
 * cross Android Parcel boundaries. Each nullable Integer is written as a flag byte, 0 for null or
 * 1 followed by the int, and read back in exactly the same field order. Getters for records, total
 * and most record fields substitute defaults when the stored value is null, while current, pages
 * and size are returned as stored.
 */
package com.galrovo.qysh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TermsIdiomsStagesBean implements Parcelable {
    public Integer current;
    public Integer pages;
    public List<RecordsDTO> records;
    public Integer size;
    public Integer total;


    /**
     * Must read fields in the order writeToParcel writes them: total, size, current, pages. A flag
     * byte of 0 gives null; any other byte is followed by the int.
     */
    public TermsIdiomsStagesBean(Parcel in) {
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        if (in.readByte() == 0) {
            size = null;
        } else {
            size = in.readInt();
        }
        if (in.readByte() == 0) {
            current = null;
        } else {
            current = in.readInt();
        }
        if (in.readByte() == 0) {
            pages = null;
        } else {
            pages = in.readInt();
        }
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling, and it delegates to the
     * Parcel constructor.
     */
    public static final Creator<TermsIdiomsStagesBean> CREATOR = new Creator<TermsIdiomsStagesBean>() {
        @Override
        public TermsIdiomsStagesBean createFromParcel(Parcel in) {
            return new TermsIdiomsStagesBean(in);
        }

        @Override
        public TermsIdiomsStagesBean[] newArray(int size) {
            return new TermsIdiomsStagesBean[size];
        }
    };

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    public List<RecordsDTO> getRecords() {
        // Returns a fresh empty list for null without storing it, so additions to that list are
        // dropped.
        return records == null ? new ArrayList<>() : records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Leaves every field null, which the getters with defaults then cover.
     */
    public TermsIdiomsStagesBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: total 12, size null, current 1, pages 2 writes byte 1, int 12, byte 0, byte 1, int
     * 1, byte 1, int 2; the size slot is a single 0 byte with no int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(size);
        }
        if (current == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(current);
        }
        if (pages == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pages);
        }
    }

    public static class RecordsDTO implements Parcelable {
        public String id;
        public String name;
        public Integer status;
        public Integer time;
        public String studentTime;
        /**
         * viewType is a primitive int and is always written, so it is never null and defaults to
         * 0.
         */
        public int viewType;

        /**
         * Order is id, name, status flag and value, time flag and value, studentTime, viewType;
         * writeToParcel below uses the same order, and changing one without the other misreads
         * every later field.
         */
        public RecordsDTO(Parcel in) {
            id = in.readString();
            name = in.readString();
            if (in.readByte() == 0) {
                status = null;
            } else {
                status = in.readInt();
            }
            if (in.readByte() == 0) {
                time = null;
            } else {
                time = in.readInt();
            }
            studentTime = in.readString();
            viewType = in.readInt();
        }


        public static final Creator<RecordsDTO> CREATOR = new Creator<RecordsDTO>() {
            @Override
            public RecordsDTO createFromParcel(Parcel in) {
                return new RecordsDTO(in);
            }

            @Override
            public RecordsDTO[] newArray(int size) {
                return new RecordsDTO[size];
            }
        };

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            // Unlike the other text getters, getName returns null as stored.
            return name;
        }

        public Integer getStatus() {
            // A null status reads as 2 and, in getTime, a null time reads as 60, so these
            // defaults, not null, reach callers.
            return status == null ? 2 : status;
        }

        public String getStudentTime() {
            return studentTime == null ? "" : studentTime;
        }

        public Integer getTime() {
            return time == null ? 60 : time;
        }

        public int getViewType() {
            return viewType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStudentTime(String studentTime) {
            this.studentTime = studentTime;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            if (status == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(status);
            }
            if (time == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(time);
            }
            dest.writeString(studentTime);
            dest.writeInt(viewType);
        }
    }
}

/*
 * Maps one ORMLite row that ties a Msg record to two flags, Receive and New. Because of the
 * options on the msg field, saving a Message whose Msg is not yet stored creates that Msg row
 * first, and loading a Message also loads its Msg fields.
 */
package com.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable

public class Message implements Serializable {
    /**
     * Assigned by the database on insert, so it stays at zero until the row is saved.
     */
    @DatabaseField(generatedId = true)
    int Id;
    @DatabaseField(foreign = true, foreignAutoCreate = true,foreignAutoRefresh = true)
    Msg msg;
    @DatabaseField
    boolean Receive;
    @DatabaseField
    boolean New;

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public boolean isReceive() {
        return Receive;
    }

    public void setReceive(boolean receive) {
        this.Receive = receive;
    }

    public boolean isNew() {
        return New;
    }

    public void setNew(boolean aNew) {
        New = aNew;
    }

    @Override
    public String toString() {
        return "Message{" +
                "Id=" + Id +
                ", msg=" + msg +
                ", Receive=" + Receive +
                ", New=" + New +
                '}';
    }
}

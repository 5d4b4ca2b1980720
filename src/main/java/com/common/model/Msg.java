/*
 * Holds one message record stored through ORMLite: sender and receiver strings, user details,
 * text, optional image and audio bytes, an audio path, a duration and a date, each kept as its own
 * column. Message rows point back to this record through their foreign msg field, and the data
 * collection gathers those rows. Every accessor reads or writes its field directly, with no checks
 * and no copying of arrays.
 */
package com.common.model;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.Arrays;

public class Msg implements Serializable {

    /**
     * Generated on insert, and the Message entity's foreign msg column stores this value to refer
     * back to the record.
     */
    @DatabaseField(generatedId = true)
    int Id;
    @DatabaseField
    int Type;
    @DatabaseField
    String Send;
    @DatabaseField
    String UserName;
    @DatabaseField
    String Sex;
    @DatabaseField
    String Receive;
    @DatabaseField
    String Text;
    /**
     * Stored as raw bytes in one column, so whole images and audio clips are read each time this
     * record is queried.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    byte [] Img;
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    byte []  Audio;
    /**
     * Kept alongside Audio, so a record can carry the clip bytes, a path, or both.
     */
    @DatabaseField
    String  AudioPath;
    @DatabaseField
    String Duration; //时长

    @DatabaseField
    String  Date;


    /**
     * ORMLite fills this with the Message rows whose msg field points at this record's Id, and it
     * is not a column of its own.
     */
    @ForeignCollectionField
    ForeignCollection<Message> data;


    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getSend() {
        return Send;
    }

    public void setSend(String send) {
        Send = send;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getReceive() {
        return Receive;
    }

    public void setReceive(String receive) {
        Receive = receive;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public byte[] getImg() {
        return Img;
    }

    public void setImg(byte[] img) {
        Img = img;
    }

    public byte[] getAudio() {
        return Audio;
    }

    public void setAudio(byte[] audio) {
        Audio = audio;
    }

    public String getAudioPath() {
        return AudioPath;
    }

    public void setAudioPath(String audioPath) {
        AudioPath = audioPath;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public ForeignCollection<Message> getData() {
        return data;
    }

    public void setData(ForeignCollection<Message> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints the full contents of both byte arrays and of the data collection, so the output
        // grows with the size of the stored media.
        return "Msg{" +
                "Id=" + Id +
                ", Type=" + Type +
                ", Send='" + Send + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Sex='" + Sex + '\'' +
                ", Receive='" + Receive + '\'' +
                ", Text='" + Text + '\'' +
                ", Img=" + Arrays.toString(Img) +
                ", Audio=" + Arrays.toString(Audio) +
                ", AudioPath='" + AudioPath + '\'' +
                ", Duration='" + Duration + '\'' +
                ", Date='" + Date + '\'' +
                ", data=" + data +
                '}';
    }
}

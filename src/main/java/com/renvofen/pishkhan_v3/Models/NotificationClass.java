/*
 * One notification: an id, a FaDate string, a topic, the message text and a ReadStatus int. The
 * class does not interpret ReadStatus; an unset value reads 0.
 */
package com.renvofen.pishkhan_v3.Models;

public class NotificationClass {
    private int id;
    private String FaDate;
    private String Topic;
    private String Message;
    private int ReadStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFaDate() {
        return FaDate;
    }

    public void setFaDate(String value) {
        this.FaDate = value;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String value) {
        this.Topic = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public int getReadStatus() {
        return ReadStatus;
    }

    public void setReadStatus(int readStatus) {
        ReadStatus = readStatus;
    }
}

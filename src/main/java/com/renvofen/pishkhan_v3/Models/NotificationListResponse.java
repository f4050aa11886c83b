package com.renvofen.pishkhan_v3.Models;

import java.util.List;

/**
 * Wraps the user's notifications, newest first, and Errors; the list may be null.
 */
public class NotificationListResponse {

    private List<NotificationClass> Notifications;
    private Errors Errors;

    public List<NotificationClass> getNotifications() {
        return Notifications;
    }

    public void setNotifications(List<NotificationClass> notifications) {
        Notifications = notifications;
    }

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        Errors = errors;
    }
}

/*
 * Wraps a list of notification entries in a single public data field.
 */
package com.jalrabex.store.models;

import java.util.List;

public class DataModelNotification{
    public List<NotificationModel> data;
}

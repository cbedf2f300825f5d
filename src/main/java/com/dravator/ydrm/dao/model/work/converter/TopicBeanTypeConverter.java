/*
 * Lets Room store a list of TopicBean in one text column as Gson JSON and read it back. A null or
 * empty list is stored as null, and a null or empty column reads back as a new empty list, so an
 * empty list round-trips as an empty list.
 */
package com.dravator.ydrm.dao.model.work.converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.ydrm.dao.model.response.work.TopicBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TopicBeanTypeConverter {

    @TypeConverter
    public static List<TopicBean> toList(String type) {
        if (!TextUtils.isEmpty(type)) {
            Gson parser = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TopicBean objects rather than plain maps.
            Type listType = new TypeToken<List<TopicBean>>() {
            }.getType();
            return parser.fromJson(type, listType);
        }
        return new ArrayList<>();
    }

    @TypeConverter
    public static String toString(List<TopicBean> type) {
        if (type == null || type.isEmpty()) {
            return null;
        }
        Gson parser = new Gson();
        return parser.toJson(type);
    }

}

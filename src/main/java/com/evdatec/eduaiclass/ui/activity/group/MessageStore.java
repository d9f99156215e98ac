/*
 * Provides one eagerly created instance that keeps chat message lists in a HashMap keyed by user
 * ID plus group ID.
 */
package com.evdatec.eduaiclass.ui.activity.group;

import com.evdatec.eduaiclass.mqtt.ChatMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MessageStore {
    private static MessageStore instance = new MessageStore();

    private HashMap<GroupKey, List<ChatMessage>> messageStore = new HashMap<>();

    // 将构造函数设为私有，防止外部创建实例
    private MessageStore() {
    }

    // 提供全局访问点
    public static MessageStore getInstance() {
        return instance;
    }

    /**
     * Two keys are equal when both user ID and group ID match, with null equal to null, and
     * hashCode mixes the same two fields, so a new GroupKey built from the same IDs finds the
     * existing map entry.
     */
    public static class GroupKey {
        String userId;
        String groupId;

        public GroupKey(String userId, String groupId) {
            this.userId = userId;
            this.groupId = groupId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GroupKey groupKey = (GroupKey) o;
            return Objects.equals(userId, groupKey.userId) && Objects.equals(groupId, groupKey.groupId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(userId, groupId);
        }
    }
}

/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (not served here): a path in the
 * local store, with child paths, writes, updates and time-ordered push keys.
 */
package com.google.firebase.database;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(List<String> path) {
        super(path, null, null, false);
    }

    public DatabaseReference child(String pathString) {
        List<String> child = new ArrayList<>(path);
        child.addAll(LocalStore.split(pathString));
        return new DatabaseReference(child);
    }

    public String getKey() {
        return key();
    }

    public Query orderByChild(String childKey) {
        return new Query(path, childKey, null, false);
    }

    /** A child with a new key, unique and later in order than every earlier one. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now <= lastPushTime;
        if (sameTime) {
            now = lastPushTime;
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        }
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    public void setValue(Object value) {
        Map<String, Object> values = new HashMap<>();
        values.put("", Mapper.serialize(value));
        LocalStore.get().write(path, values);
    }

    public void updateChildren(Map<String, Object> update) {
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(entry.getKey(), Mapper.serialize(entry.getValue()));
        }
        LocalStore.get().write(path, values);
    }
}

/*
 * Stand-in for the Firebase backend (not served here): the local store behind the Realtime
 * Database and Auth stand-ins. It keeps the whole database as one JSON tree in memory, loaded from
 * the data file that the system property "backend.data" names (stubs/backend.json by default),
 * serves reads, writes and listeners on it, and keeps the Auth accounts beside it.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class LocalStore {

    /** An Auth account: its uid and password, keyed by e-mail. */
    public static final class Account {
        public final String uid;
        public String password;

        public Account(String uid, String password) {
            this.uid = uid;
            this.password = password;
        }
    }

    private static LocalStore instance;

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    public final Map<String, Account> accounts = new HashMap<>();
    /** The e-mail of the signed-in account, or null. */
    public String currentEmail;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized LocalStore get() {
        if (instance == null) {
            instance = new LocalStore();
            instance.load(System.getProperty("backend.data", "stubs/backend.json"));
        }
        return instance;
    }

    /** Forgets every write, listener and account; the next use loads the data file again. */
    public static synchronized void reset() {
        instance = null;
    }

    private void load(String file) {
        try (Reader reader = new FileReader(file)) {
            JsonElement data = JsonParser.parseReader(reader);
            if (data.isJsonObject()) {
                root.putAll(fromJson(data.getAsJsonObject()));
            }
            // servers/time is the server's clock on the real backend: this machine's time at load.
            root.put("servers", new TreeMap<String, Object>(Map.of("time", System.currentTimeMillis())));
        } catch (IOException e) {
            throw new IllegalStateException("backend data file not readable: " + file, e);
        }
    }

    private static TreeMap<String, Object> fromJson(JsonObject object) {
        TreeMap<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            Object value = fromJson(entry.getValue());
            if (value != null) map.put(entry.getKey(), value);
        }
        return map;
    }

    private static Object fromJson(JsonElement element) {
        if (element.isJsonObject()) return fromJson(element.getAsJsonObject());
        if (!element.isJsonPrimitive()) return null;
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        double number = primitive.getAsDouble();
        if (number == Math.rint(number) && !primitive.getAsString().contains(".")) return primitive.getAsLong();
        return number;
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            map.put(entry.getKey(), copy(entry.getValue()));
        }
        return map;
    }

    /** Writes values (already mapped) at paths relative to base, then tells the listeners. */
    synchronized void write(List<String> base, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            List<String> path = new ArrayList<>(base);
            path.addAll(split(entry.getKey()));
            put(path, entry.getValue());
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.dispatch(false);
        }
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
            return;
        }
        Map<String, Object> node = root;
        List<Map<String, Object>> parents = new ArrayList<>();
        for (String key : path.subList(0, path.size() - 1)) {
            parents.add(node);
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                if (value == null) return;
                child = new TreeMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        boolean emptyMap = value instanceof Map && ((Map<?, ?>) value).isEmpty();
        if (value == null || emptyMap) {
            node.remove(last);
            // Empty parents disappear, as a node with no children has no value.
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(path.get(i));
                node = parents.get(i);
            }
        } else {
            node.put(last, value);
        }
    }

    synchronized void listen(Listener listener) {
        listeners.add(listener);
        listener.dispatch(true);
    }

    /** Stops the listener that target was added as on that query's path. */
    synchronized void unlisten(Query query, Object target) {
        listeners.removeIf(listener -> listener.target == target && listener.query.path.equals(query.path));
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    /** A listener on a query: sends the query's snapshot, or its children, when they change. */
    abstract static class Listener {
        final Query query;
        final Object target;
        Object last;

        Listener(Query query, Object target) {
            this.query = query;
            this.target = target;
        }

        void dispatch(boolean first) {
            Object now = query.currentValue();
            if (!first && Objects.equals(now, last)) return;
            Object before = last;
            last = now;
            deliver(before, now);
        }

        abstract void deliver(Object before, Object now);
    }

}

/*
 * Stand-in for Firebase Realtime Database's Query (not served here), over the local store:
 * orderByChild + equalTo, single and continuing value listeners, child listeners, and their removal.
 */
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final List<String> path;
    final String orderBy;
    final Object equalTo;
    final boolean filtered;

    Query(List<String> path, String orderBy, Object equalTo, boolean filtered) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
        this.filtered = filtered;
    }

    public Query equalTo(String value) {
        return new Query(path, orderBy, value, true);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    Object currentValue() {
        Object value = LocalStore.get().read(path);
        // Without orderByChild this stub returns the whole value unfiltered, unlike Firebase,
        // which then filters on priority.
        if (!filtered || orderBy == null) return value;
        TreeMap<String, Object> matching = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                Object field = child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderBy) : null;
                if (Objects.equals(field, equalTo)) matching.put((String) child.getKey(), child.getValue());
            }
        }
        return matching.isEmpty() ? null : matching;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(key(), currentValue());
        LocalStore.get().post(() -> listener.onDataChange(snapshot));
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LocalStore.get().listen(new LocalStore.Listener(this, listener) {
            @Override
            void deliver(Object before, Object now) {
                final DataSnapshot snapshot = new DataSnapshot(key(), now);
                LocalStore.get().post(() -> listener.onDataChange(snapshot));
            }
        });
        return listener;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        LocalStore.get().listen(new LocalStore.Listener(this, listener) {
            @Override
            void deliver(Object before, Object now) {
                Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : new TreeMap<>();
                Map<?, ?> current = now instanceof Map ? (Map<?, ?>) now : new TreeMap<>();
                String previous = null;
                // This stub never calls onChildMoved, unlike Firebase, which reports a child whose
                // sort position changes.
                for (Map.Entry<?, ?> child : current.entrySet()) {
                    final DataSnapshot snapshot = new DataSnapshot((String) child.getKey(), child.getValue());
                    final String previousKey = previous;
                    if (!old.containsKey(child.getKey())) {
                        LocalStore.get().post(() -> listener.onChildAdded(snapshot, previousKey));
                    } else if (!Objects.equals(old.get(child.getKey()), child.getValue())) {
                        LocalStore.get().post(() -> listener.onChildChanged(snapshot, previousKey));
                    }
                    previous = (String) child.getKey();
                }
                for (Map.Entry<?, ?> child : old.entrySet()) {
                    if (!current.containsKey(child.getKey())) {
                        final DataSnapshot snapshot = new DataSnapshot((String) child.getKey(), child.getValue());
                        LocalStore.get().post(() -> listener.onChildRemoved(snapshot));
                    }
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LocalStore.get().unlisten(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        LocalStore.get().unlisten(this, listener);
    }
}

/*
 * Stand-in for Firebase Realtime Database's ChildEventListener (not served here), under the names
 * the app implements: c a child added, d a child changed, b a child moved.
 */
package com.google.firebase.database;

public interface ChildEventListener {
    void c(DataSnapshot snapshot, String previousChildName);

    void d(DataSnapshot snapshot, String previousChildName);

    void b(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

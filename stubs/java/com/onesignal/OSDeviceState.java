/* Stand-in for OneSignal's device state (not served here). */
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The player id, null before OneSignal is initialised. */
    public String getUserId() {
        return userId;
    }
}

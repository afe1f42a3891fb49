// Stand-in for the messaging client (its served build needs unserved parts): a received message.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    public RemoteMessage(Bundle data) {
    }
}

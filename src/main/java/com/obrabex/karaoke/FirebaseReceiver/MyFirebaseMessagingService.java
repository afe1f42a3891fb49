/*
 * Receives Firebase Cloud Messaging messages; onMessageReceived ignores every incoming message, so
 * payloads have no effect here.
 */
package com.obrabex.karaoke.FirebaseReceiver;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }
}

/*
 * Checks connectivity on each broadcast and, when no network is connected or connecting, posts the
 * string "o" on the default EventBus for subscribers to String events.
 */
package com.obrabex.karaoke.FirebaseReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.greenrobot.event.EventBus;

public class NetworkReceiver extends BroadcastReceiver {


    private final EventBus eventBus = EventBus.getDefault();
    Context con ;
    @Override
    public void onReceive(Context context, Intent intent) {
        // isOnline reads the connectivity service through con, so con has to be set here before
        // that call.
        con = context;
        if (!isOnline()) {
            eventBus.post("o");
        }

    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)  con.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


}

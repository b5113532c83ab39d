/*
 * On each broadcast that carries extras, registers a network callback the first time, then pushes
 * the current connected state to every stored ConnectionListener. The callback, not the broadcast,
 * sets connected: true on onAvailable, false on onLost. Listeners hear nothing until the callback
 * has run once, because a null state is skipped.
 */
package com.seltafen.zenvovio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.seltafen.zenvovio.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver{

    protected List listeners = new ArrayList();
    /**
     * Boxed so that null can mean no callback has reported yet.
     */
    protected Boolean connected = null ;
    protected int networkType;
    private ConnectivityManager.NetworkCallback networkCallback;

    public void onReceive(Context context, Intent intent) {
        if(intent == null || intent.getExtras() == null) return;

        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        NetworkRequest.Builder builder = new NetworkRequest.Builder();

        if(manager != null){
            try{
                    // Registers at most once per receiver instance, so later broadcasts reuse the
                    // same callback.
                    if(networkCallback == null){
                        networkCallback = new ConnectivityManager.NetworkCallback(){
                            @Override
                            public void onAvailable(Network network) {
                                connected = true;
                                AppLog.logDebug("NetworkService","" + connected);
                            }
                            @Override
                            public void onLost(Network network) {
                                connected = false;
                            }
                        };
                        manager.registerNetworkCallback(builder.build(),networkCallback);
                    }
            }catch(Exception e){e.printStackTrace();}
        }

        // Runs even when the manager was missing or registration threw, sending whatever state was
        // last recorded.
        dispatchState();
    }

    public interface ConnectionListener {
        public void onNetworkAvailable(int type);
        public void onNetworkLost();
    }

    private void dispatchState(){
        for(Object obj : listeners){
            notifyListener(((ConnectionListener)obj));
        }
    }

    private void notifyListener(ConnectionListener listener){
        // A null listener entry is skipped rather than stopping the loop.
        if(connected == null || listener == null) return ;
        if(connected) listener.onNetworkAvailable(networkType);
        else listener.onNetworkLost();
    }

}

/*
 * One-method callback for connectivity changes; isLost carries whether the connection went away.
 */
package com.welmetia.android.modules.main.view;

public interface ConnectivityReceiverListener {
  void onConnectivityChanged(boolean isLost);
}

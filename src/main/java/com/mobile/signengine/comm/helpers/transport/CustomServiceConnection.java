package com.mobile.signengine.comm.helpers.transport;

import org.ksoap2.transport.ServiceConnection;

public interface CustomServiceConnection extends ServiceConnection {
}
